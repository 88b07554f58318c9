/*
 * Holds three ints, exp, level and exp_now, with the inherited return code; all stay 0 until set
 * or passed to the three-argument constructor.
 */
package com.ralvevel.secondphase.bean;

public class LevelPesponse extends BaseResponse
{
	private int exp;
	private int level;
	private int exp_now;

	public LevelPesponse()
	{
	}

	public LevelPesponse(int exp, int level, int exp_now)
	{
		this.exp = exp;
		this.level = level;
		this.exp_now = exp_now;
	}

	public int getExp()
	{
		return exp;
	}

	public int getExp_now()
	{
		return exp_now;
	}

	public int getLevel()
	{
		return level;
	}

	public void setExp(int exp)
	{
		this.exp = exp;
	}

	public void setExp_now(int exp_now)
	{
		this.exp_now = exp_now;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	@Override
	public String toString()
	{
		// Prints the three ints but not the return code.
		return "LevelPesponse [exp=" + exp + ", level=" + level + ", exp_now="
				+ exp_now + "]";
	}

}
