/*
 * Holds one named entry with an integer ranking and a selected flag, and inherits the return code
 * carried by BaseResponse.
 */
package com.ralvevel.secondphase.bean;

public class ActivitysDetailsResponse extends BaseResponse
{
	private String name;
	private int ranking;
	private boolean isChoice;
	
	public ActivitysDetailsResponse()
	{
		
	}

	public ActivitysDetailsResponse(String name, int ranking, boolean isChoice)
	{
		this.name = name;
		this.ranking = ranking;
		this.isChoice = isChoice;
	}

	/**
	 * Leaves ranking at the int default of 0, so getRanking() returns 0 until setRanking is
	 * called.
	 */
	public ActivitysDetailsResponse(String name, boolean isChoice)
	{
		this.name = name;
		this.isChoice = isChoice;
	}

	public String getName()
	{
		return name;
	}

	public int getRanking()
	{
		return ranking;
	}

	public boolean isChoice()
	{
		return isChoice;
	}

	public void setChoice(boolean isChoice)
	{
		this.isChoice = isChoice;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRanking(int ranking)
	{
		this.ranking = ranking;
	}

	@Override
	public String toString()
	{
		// Prints the three own fields but not the inherited return code.
		return "ActivitysDetailsResponse [name=" + name + ", ranking="
				+ ranking + ", isChoice=" + isChoice + "]";
	}
}
