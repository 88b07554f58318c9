/*
 * Shows the image for a level number in an ImageView.
 */
package com.ralvevel.secondphase.util;

import android.widget.ImageView;

public class LevelImageSetter {
	public void setLevelImage(ImageView iv, int level) {
		// Levels 1 to 13 each map to one fixed drawable id; any other level, such as 0 or 14,
		// leaves the view's current image unchanged.
		switch (level) {
		case 1:
			iv.setImageResource(2130838059);
			break;
		case 2:
			iv.setImageResource(2130838064);
			break;
		case 3:
			iv.setImageResource(2130838065);
			break;
		case 4:
			iv.setImageResource(2130838066);
			break;
		case 5:
			iv.setImageResource(2130838067);
			break;
		case 6:
			iv.setImageResource(2130838068);
			break;
		case 7:
			iv.setImageResource(2130838069);
			break;
		case 8:
			iv.setImageResource(2130838070);
			break;
		case 9:
			iv.setImageResource(2130838071);
			break;
		case 10:
			iv.setImageResource(2130838060);
			break;
		case 11:
			iv.setImageResource(2130838061);
			break;
		case 12:
			iv.setImageResource(2130838062);
			break;
		case 13:
			iv.setImageResource(2130838063);
			break;
		default:
			break;
		}
	}
}
