/*
 * Holds a name with a selected flag; unlike several sibling beans it does not extend BaseResponse,
 * so it carries no return code.
 */
package com.ralvevel.secondphase.bean;

public class ChoiceProfessionResponse
{
	private String name;
	private boolean isChoice;
	
	public ChoiceProfessionResponse()
	{
		
	}

	public ChoiceProfessionResponse(String name, boolean isChoice)
	{
		this.name = name;
		this.isChoice = isChoice;
	}

	public String getName()
	{
		return name;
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

}
