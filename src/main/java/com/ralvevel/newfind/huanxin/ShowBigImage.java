/*
 * Loads one picture into a full-screen ImageView in onCreate and finishes on any tap on that
 * image.
 */
package com.ralvevel.newfind.huanxin;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.util.ImageOptions;

/**
 * A chat picture at full size: the local file given as extra uri, else the one at remotepath. A
 * tap closes it.
 */
public class ShowBigImage extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		ImageView image = (ImageView) findViewById(R.id.image);
		Uri uri = getIntent().getParcelableExtra("uri");
		// The uri extra takes priority; remotepath is read only when uri is absent and is loaded
		// through the shared image loader with plain options.
		if (uri != null) {
			image.setImageURI(uri);
		} else {
			ImageOptions.imageLoader.displayImage(getIntent().getStringExtra("remotepath"), image,
					ImageOptions.createPlainOptions());
		}
		image.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
