/*
 * Holds one item with a picture link, coordinates, address, user icon, nickname and id, content, a
 * time string, several counters and a liked flag.
 */
package com.ralvevel.secondphase.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime computes one from
 * the class shape and adding or removing fields changes it.
 */
public class LabelsListItemResponse implements Serializable
{
	private String picture_link;
	/**
	 * Latitude and longitude are strings while juli is a separate double; nothing in this class
	 * computes juli from them.
	 */
	private String latitude;
	private String longitude;
	private String user_icon;
	private String address;
	private String user_nickname;
	private String in_time;
	private String content;
	private int id;
	/**
	 * pinglun, flower_count and belike are plain int counters that default to 0; no bounds are
	 * checked here.
	 */
	private int pinglun;
	private int flower_count;
	private boolean isliked;
	private int belike;
	private int user_id;
	private double juli;
	public String getAddress()
	{
		return address;
	}
	public int getBelike()
	{
		return belike;
	}
	public String getContent()
	{
		return content;
	}
	public int getFlower_count()
	{
		return flower_count;
	}
	public int getId()
	{
		return id;
	}
	public String getIn_time()
	{
		return in_time;
	}
	public double getJuli()
	{
		return juli;
	}
	public String getLatitude()
	{
		return latitude;
	}
	public String getLongitude()
	{
		return longitude;
	}
	public String getPicture_link()
	{
		return picture_link;
	}
	public int getPinglun()
	{
		return pinglun;
	}
	public String getUser_icon()
	{
		return user_icon;
	}
	public int getUser_id()
	{
		return user_id;
	}
	public String getUser_nickname()
	{
		return user_nickname;
	}
	/**
	 * Named from the is- prefix plus the field name isliked.
	 */
	public boolean isIsliked()
	{
		return isliked;
	}
	public void setAddress(String address)
	{
		this.address = address;
	}
	public void setBelike(int belike)
	{
		this.belike = belike;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public void setFlower_count(int flower_count)
	{
		this.flower_count = flower_count;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setIn_time(String in_time)
	{
		this.in_time = in_time;
	}
	public void setIsliked(boolean isliked)
	{
		this.isliked = isliked;
	}
	public void setJuli(double juli)
	{
		this.juli = juli;
	}
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}
	public void setPicture_link(String picture_link)
	{
		this.picture_link = picture_link;
	}
	public void setPinglun(int pinglun)
	{
		this.pinglun = pinglun;
	}
	public void setUser_icon(String user_icon)
	{
		this.user_icon = user_icon;
	}
	public void setUser_id(int user_id)
	{
		this.user_id = user_id;
	}
	public void setUser_nickname(String user_nickname)
	{
		this.user_nickname = user_nickname;
	}

}
