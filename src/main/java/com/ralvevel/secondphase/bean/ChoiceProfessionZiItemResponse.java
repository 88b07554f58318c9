/*
 * Same shape as ChoiceProfessionResponse, a name plus a selected flag, which are null and false
 * after the no-argument constructor.
 */
package com.ralvevel.secondphase.bean;

public class ChoiceProfessionZiItemResponse
{
	private String name;
	private boolean isChoice;
	
	public ChoiceProfessionZiItemResponse()
	{
		
	}

	public ChoiceProfessionZiItemResponse(String name, boolean isChoice)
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
