/*
 * A BaseResponse that adds a list of PersonalPictures, stored and handed back as the same
 * reference with no copying.
 */
package com.ralvevel.secondphase.bean.personal;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class PersonalListResponse extends BaseResponse {
	private List<PersonalPictures> pictures;

	public List<PersonalPictures> getPictures() {
		return pictures;
	}

	public void setPicturs(List<PersonalPictures> pictures) {
		this.pictures = pictures;
	}
}
