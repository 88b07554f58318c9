/*
 * Shows a photo count passed in the pCount extra, and a button wired to ShowBackClickListener.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

public class FinishPhotoActivity extends FragmentActivity
{
  private Button button;
  private String pCount;
  private TextView countView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finish_photo);
    this.button = ((Button)findViewById(R.id.finish_act_button));
    this.countView = ((TextView)findViewById(R.id.pCount));
    Bundle extras = getIntent().getExtras();
    // Without extras, pCount stays null and the count view gets no text.
    if (extras != null)
      this.pCount = extras.getString("pCount");
    this.countView.setText(this.pCount);
    this.button.setOnClickListener(new ShowBackClickListener(this));
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
