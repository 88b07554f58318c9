/*
 * Pairs an integer id with a list of ActivitysRanking entries and inherits the return code from
 * BaseResponse.
 */
package com.ralvevel.secondphase.bean;

import java.util.ArrayList;
import java.util.List;

public class ActivitysParticipate extends BaseResponse
{
	/**
	 * Starts as an empty list, so a default-constructed object returns an empty list rather than
	 * null unless setRankings is given null.
	 */
	private List<ActivitysRanking> rankings = new ArrayList<ActivitysRanking>();
	private int id;

	public ActivitysParticipate()
	{
	}

	/**
	 * Stores the caller's list reference itself, replacing the initial empty list, so later
	 * changes by the caller show up here.
	 */
	public ActivitysParticipate(List<ActivitysRanking> rankings, int id)
	{
		this.rankings = rankings;
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public List<ActivitysRanking> getRankings()
	{
		return rankings;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setRankings(List<ActivitysRanking> rankings)
	{
		this.rankings = rankings;
	}

	@Override
	public String toString()
	{
		// Prints only the rankings; id and the return code are left out.
		return "ActivitysParticipate [rankings=" + rankings + "]";
	}
}
