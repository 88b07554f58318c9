/*
 * Sorts photo entries newest first by the last-modified time of each entry's file, casting each
 * raw Comparator argument to ChoosePhotoResponse; the held activity is not read here.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.bean.ChoosePhotoResponse;

import java.util.Comparator;

class ChoosePhotoDateComparator implements Comparator {
	final NearChoosePhoto activity;

	ChoosePhotoDateComparator(NearChoosePhoto activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareByModifiedTime((ChoosePhotoResponse) object1,
				(ChoosePhotoResponse) object2);
	}

	public int compareByModifiedTime(ChoosePhotoResponse preFetchPhoto,
			final ChoosePhotoResponse nextFetchPhoto) {
		long preTime = preFetchPhoto.getFile().lastModified();
		long nextTime = nextFetchPhoto.getFile().lastModified();
		// 按修改时间从新到旧排序，时间相同视为相等
		if (preTime == nextTime) {
			return 0;
		}
		// Example: preTime 200 and nextTime 100 return -1, so the newer first photo sorts ahead;
		// swapped times return 1.
		return preTime < nextTime ? 1 : -1;
	}

};
