/*
 * Caches the child views of one nearby-person row; PersonListAdapter fills them once when it
 * inflates the row and reads them back from its tag afterwards.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {

	final PersonListAdapter adapter;
	ImageView avatarView;				//头像视图
	TextView contentView;
	TextView distanceView;
	TextView firstCountView;
	ImageView photoView;
	TextView nicknameView;
	TextView secondCountView;
	TextView signatureView;
	TextView timeView;

	PersonViewHolder(PersonListAdapter personlistadapter) {
		adapter = personlistadapter;
	}
}
