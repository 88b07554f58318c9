/*
 * Decodes one photo at reduced size and shows it in a CropImageView. The crop box is 350 px
 * square, or the screen width when the screen is narrower. The paizhaoFlag extra chooses the
 * source. A camera photo goes straight to decodeFile, while a picked image is read through
 * readStream and decodeBytes and then, when possible, decoded again by decodeFile.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.ralvevel.newfind.plugin.CropImageView;
import com.ralvevel.newfind.utils.ActivityHelper;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a photo, either just taken (paizhaoFlag, path in AppConfig.capturePath) or picked, and shows
 * it in the crop view. The decoded bitmap is also kept in AppConfig.cachedBitmap.
 */
public class CropImageUIActy extends Activity
{
  CropImageView cropView;
  private Button cancelButton;
  private Button confirmButton;
  ActivityHelper imageHelper;
  Dialog loadingDialog;
  private int quality = 90;
  /**
   * Side of the crop box; onCreate lowers both sides to the screen width when the screen is
   * narrower.
   */
  private int cropWidth = 350;
  private int cropHeight = 350;
  /**
   * Holds the decoded image; it stays null when decoding fails, and onCreate wraps it in a
   * drawable either way.
   */
  private Bitmap bitmap = null;

  /**
   * Returns null both for null data and for an image too large to decode in memory, so callers
   * treat null as unreadable. The options are used only when given.
   */
  private Bitmap decodeBytes(byte[] data, BitmapFactory.Options options)
  {
    if (data != null)
    {
      if (options != null)
      {
        try
        {
          return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        catch (OutOfMemoryError e)
        {
        }
      }
      else
      {
        try
        {
          return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        catch (OutOfMemoryError e)
        {
        }
      }
    }
    return null;
  }

  private void loadImageFromIntent(Intent intent, ContentResolver resolver)
  {
    Uri uri = intent.getData();
    byte[] data = null;
    try
    {
      // Any failure while opening or reading the stream leaves data null. decodeBytes then returns
      // a null bitmap, which leads to the toast below.
      data = readStream(resolver.openInputStream(Uri.parse(uri.toString())));
    }
    catch (Exception e)
    {
    }
    // This full decode only proves the image is readable. On success it is replaced by a smaller
    // decode from the file path when that path is known.
    this.bitmap = decodeBytes(data, null);
    if (this.bitmap != null)
    {
      // Resolves the file path through the _data column. Without a cursor, that column or a value
      // in it, the full decode above is kept.
      Cursor cursor = managedQuery(uri, new String[] { "_data" }, null, null, null);
      int columnIndex = cursor == null ? -1 : cursor.getColumnIndex("_data");
      if (columnIndex != -1 && cursor.moveToFirst() && cursor.getString(columnIndex) != null)
      {
        AppConfig.capturePath = cursor.getString(columnIndex);
        // Sample size 3 shrinks each side, so this decode takes much less memory than the full
        // decode above.
        this.bitmap = decodeFile(AppConfig.capturePath, 3);
      }
      AppConfig.cachedBitmap = this.bitmap;
    }
    else
    {
      Toast.makeText(this, "照片有问题!", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Copies the whole stream into memory 1024 bytes at a time until read returns -1, then closes
   * both streams. A read error throws before either stream is closed.
   */
  private byte[] readStream(InputStream input)
    throws IOException
  {
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    while (true)
    {
      int read = input.read(buffer);
      if (read == -1)
        break;
      output.write(buffer, 0, read);
    }
    byte[] result = output.toByteArray();
    output.close();
    input.close();
    return result;
  }

  /**
   * inSampleSize divides each side, so with 4 a 4000 x 3000 photo decodes to about 1000 x 750. A
   * missing file is logged, and a null stream is then handed to the decoder.
   */
  public Bitmap decodeFile(String path, int sampleSize)
  {
    FileInputStream stream;
    try
    {
      Log.i("path==", path);
      stream = new FileInputStream(new File(path));
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      stream = null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    return BitmapFactory.decodeStream(stream, null, options);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(R.layout.activity_crop_image_ui);
    this.confirmButton = ((Button)findViewById(R.id.picker_capture));
    this.cancelButton = ((Button)findViewById(R.id.picker_cancel));
    this.imageHelper = new ActivityHelper(this);
    this.cancelButton.setOnClickListener(new CropImageClickListener(this));
    this.confirmButton.setOnClickListener(new CropImageClickListener(this));
    // On a 320 px wide screen both sides become 320; on a 720 px screen they stay at 350.
    int width = getWindowManager().getDefaultDisplay().getWidth();
    if (width < this.cropWidth)
    {
      this.cropWidth = width;
      this.cropHeight = width;
    }
    this.loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
    this.cropView = ((CropImageView)findViewById(R.id.crop_image));
    // getExtras() must be non-null here. Camera photos come from AppConfig.capturePath, others from
    // the Intent stored under data.
    if (getIntent().getExtras().getBoolean("paizhaoFlag"))
    {
      String path = AppConfig.capturePath;
      Log.i("path1111", path);
      // Camera photos are shrunk by 4 per side, more than the gallery path's 3.
      this.bitmap = decodeFile(path, 4);
      AppConfig.cachedBitmap = this.bitmap;
    }
    else
    {
      ContentResolver contentResolver = getContentResolver();
      loadImageFromIntent((Intent)getIntent().getExtras().get("data"), contentResolver);
    }
    BitmapDrawable drawable = new BitmapDrawable(getResources(), this.bitmap);
    this.cropView.setDrawable(drawable, this.cropWidth, this.cropWidth);
  }
}
