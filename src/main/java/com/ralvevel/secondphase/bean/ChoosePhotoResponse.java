/*
 * Describes one photo choice as a selected flag, a photo string and a File, with constructors that
 * set some or all of them.
 */
package com.ralvevel.secondphase.bean;

import java.io.File;

public class ChoosePhotoResponse
{
	private boolean isChoice;
	private String photo;
	/**
	 * Null unless supplied through the three-argument constructor or setFile.
	 */
	private File file;
	
	public ChoosePhotoResponse()
	{
		
	}
	public ChoosePhotoResponse(boolean isChoice, String photo)
	{
		this.isChoice = isChoice;
		this.photo = photo;
	}
	/**
	 * Leaves isChoice false and file null; the super() call goes to Object and adds nothing.
	 */
	public ChoosePhotoResponse(String photo)
	{
		super();
		this.photo = photo;
	}
	public ChoosePhotoResponse(boolean isChoice)
	{
		super();
		this.isChoice = isChoice;
	}
	public ChoosePhotoResponse(boolean isChoice, String photo, File file)
	{
		super();
		this.isChoice = isChoice;
		this.photo = photo;
		this.file = file;
	}
	public File getFile()
	{
		return file;
	}
	public String getPhoto()
	{
		return photo;
	}
	public boolean isChoice()
	{
		return isChoice;
	}
	public void setChoice(boolean isChoice)
	{
		this.isChoice = isChoice;
	}
	public void setFile(File file)
	{
		this.file = file;
	}
	public void setPhoto(String photo)
	{
		this.photo = photo;
	}
	
}
