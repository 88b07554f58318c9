/*
 * Holds one label with text content, an integer id and an integer form_user_id; it does not extend
 * BaseResponse and has only setters to fill it.
 */
package com.ralvevel.secondphase.bean;

public class LabelListResponse
{
	private String content;
	private int form_user_id;
	private int id;
	
	public LabelListResponse()
	{
		
	}
	
	public String getContent()
	{
		return content;
	}

	public int getForm_user_id()
	{
		return form_user_id;
	}

	public int getId()
	{
		return id;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setForm_user_id(int form_user_id)
	{
		this.form_user_id = form_user_id;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
