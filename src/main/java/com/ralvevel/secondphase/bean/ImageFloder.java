/*
 * Two path strings for one picture folder, written only through setters.
 */
package com.ralvevel.secondphase.bean;

/**
 * A folder of pictures found on the device: its path and its first picture.
 */
public class ImageFloder {
	private String dir;
	private String firstImagePath;

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}
}
