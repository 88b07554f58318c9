/*
 * Reply holding the grades as tab_labels, together with a ready-made text of their count. It does
 * not extend BaseResponse and carries its own status_code.
 */
package com.ralvevel.secondphase.bean.near;

import java.util.List;

/**
 * The grades of a picture with the text of their count; status_code 0 is success.
 */
public class PhotoDetailsGradeListResponse {
	private int status_code;
	/**
	 * Kept as the text the reply sent. Nothing here derives it from the size of tab_labels.
	 */
	private String count_string;
	private List<PhotoDetailsGradeList> tab_labels;

	public int getStatus_code() {
		return status_code;
	}

	public String getCount_string() {
		return count_string;
	}

	public List<PhotoDetailsGradeList> getTab_labels() {
		return tab_labels;
	}
}
