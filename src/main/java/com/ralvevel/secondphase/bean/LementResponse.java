/*
 * Describes one placed element by id, integer type, x and y position, width and height, font
 * settings, colours, picture and background image, a watermark id and an isdrag flag held as an
 * int.
 */
package com.ralvevel.secondphase.bean;

public class LementResponse {

	private int id;
	/**
	 * type, font_family, align and isdrag are plain ints with no range checks here, so any value
	 * passes through unchanged.
	 */
	private int type;
	private int x;
	private int y;
	/**
	 * font_size, width and height are ints too, so zero or negative values are stored as given.
	 */
	private int font_size;
	private int font_family;
	private String font_color;
	private int align;
	private int width;
	private int height;
	private String back_color;
	private String picture;
	private String back_image;
	/**
	 * Named watermarkId while its accessors are getWatermark_id and setWatermark_id, so
	 * JavaBeans-style introspection sees a property called watermark_id.
	 */
	private int watermarkId;
	private int isdrag;

	public LementResponse() {
		super();
	}

	/**
	 * Sets all fifteen fields in declaration order; the no-argument constructor leaves ints at 0
	 * and strings null.
	 */
	public LementResponse(int id, int type, int x, int y, int font_size,
			int font_family, String font_color, int align, int width,
			int height, String back_color, String picture, String back_image,
			int watermarkId, int isdrag) {
		super();
		this.id = id;
		this.type = type;
		this.x = x;
		this.y = y;
		this.font_size = font_size;
		this.font_family = font_family;
		this.font_color = font_color;
		this.align = align;
		this.width = width;
		this.height = height;
		this.back_color = back_color;
		this.picture = picture;
		this.back_image = back_image;
		this.watermarkId = watermarkId;
		this.isdrag = isdrag;
	}

	public int getAlign() {
		return align;
	}

	public String getBack_color() {
		return back_color;
	}

	public String getBack_image() {
		return back_image;
	}

	public String getFont_color() {
		return font_color;
	}

	public int getFont_family() {
		return font_family;
	}

	public int getFont_size() {
		return font_size;
	}

	public int getHeight() {
		return height;
	}

	public int getId() {
		return id;
	}

	public int getIsdrag() {
		return isdrag;
	}

	public String getPicture() {
		return picture;
	}

	public int getType() {
		return type;
	}

	public int getWatermark_id() {
		return watermarkId;
	}

	public int getWidth() {
		return width;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public void setBack_color(String back_color) {
		this.back_color = back_color;
	}

	public void setBack_image(String back_image) {
		this.back_image = back_image;
	}

	public void setFont_color(String font_color) {
		this.font_color = font_color;
	}

	public void setFont_family(int font_family) {
		this.font_family = font_family;
	}

	public void setFont_size(int font_size) {
		this.font_size = font_size;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsdrag(int isdrag) {
		this.isdrag = isdrag;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWatermark_id(int watermarkId) {
		this.watermarkId = watermarkId;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

}
