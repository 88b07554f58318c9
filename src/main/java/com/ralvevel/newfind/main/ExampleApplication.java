/*
 * Application entry point that starts services each time a process of the app starts. It sets up
 * Baidu location updates and JPush in every process. Easemob chat and the universal image loader
 * are set up only when getProcessName finds a name. It keeps static references to itself and its
 * context. It copies the push, sound and vibration preferences into GlobalState flags, and the
 * sound and vibration flags also set the chat notification options.
 */
package com.ralvevel.newfind.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.newfind.utils.SoundPlayer;
import com.ralvevel.secondphase.common.GlobalState;

import java.io.File;
import java.util.Iterator;

public class ExampleApplication extends Application
{
  /**
   * Set in onCreate before super.onCreate, then used as the context for push and chat setup.
   */
  private static ExampleApplication instance;
  public static Context context;
  public LocationClient locationClient;
  public BaiduLocationListener locationListener;
  SoundPlayer appState = new SoundPlayer();
  public boolean notificationEnabled = true;

  /**
   * Returns the name of the process with the given pid, but only when PackageManager can resolve
   * that name as an installed application. If the name can't be resolved, the exception is caught,
   * the loop moves on, and the method ends with null. A process named exactly like the package
   * returns its name, while one named package:remote returns null.
   */
  private String getProcessName(int pid)
  {
    Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager)getSystemService("activity")).getRunningAppProcesses().iterator();
    PackageManager packageManager = getPackageManager();
    while (iterator.hasNext())
    {
      ActivityManager.RunningAppProcessInfo info = iterator.next();
      try
      {
        if (info.pid != pid)
          continue;
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(info.processName, 128));
        return info.processName;
      }
      catch (Exception e)
      {
      }
    }
    return null;
  }

  /**
   * Stores both coordinates as decimal strings under the keys longitude and latitude.
   */
  final void saveLocation(double longitude, double latitude)
  {
    PrefsUtils.putString(this, "longitude", String.valueOf(longitude));
    PrefsUtils.putString(this, "latitude", String.valueOf(latitude));
  }

  @Override
  public void onCreate()
  {
    // Location is set up before super.onCreate and before the process check, so every process of
    // the app starts its own location client.
    this.locationClient = new LocationClient(getApplicationContext());
    this.locationListener = new BaiduLocationListener(this);
    this.locationClient.registerLocationListener(this.locationListener);
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    option.setCoorType("gcj02");
    // Requests a fix every 10000 ms (10 s) in gcj02 coordinates. Results go to BaiduLocationListener.
    option.setScanSpan(10000);
    option.setIsNeedAddress(true);
    option.setOpenGps(true);
    option.setLocationNotify(true);
    option.setIgnoreKillProcess(true);
    option.setEnableSimulateGps(false);
    option.setIsNeedLocationDescribe(true);
    option.setIsNeedLocationPoiList(true);
    this.locationClient.setLocOption(option);
    this.locationClient.start();
    instance = this;
    Log.d("JPush", "[ExampleApplication] onCreate");
    super.onCreate();
    context = this;
    // Read once here; a null or empty name skips all chat and image loader setup below.
    String processName = getProcessName(android.os.Process.myPid());
    new BasicPushNotificationBuilder(getApplicationContext());
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
    // The push preference defaults to true. When it is on, a stopped push service is resumed; when
    // it is off, push is stopped.
    GlobalState.showHeader = PrefsUtils.getBoolean2(instance, "push", true);
    if (GlobalState.showHeader)
    {
      if (JPushInterface.isPushStopped(instance))
        JPushInterface.resumePush(instance);
    }
    else
    {
      JPushInterface.stopPush(instance);
    }
    // chat and image loader are set up only when the current process name was found
    if ((processName != null) && (!processName.equals("")))
    {
      EMChat.getInstance().init(instance);
      EMChat.getInstance().setDebugMode(false);
      EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
      chatOptions.setNotifyRingUri(Uri.parse("android.resource://com.jalberel.newfind.main/2131034112"));
      // Each flag defaults to true when its preference is missing. Notification sound follows
      // music and vibration follows vibrator.
      GlobalState.showFooter = PrefsUtils.getBoolean2(instance, "music", true);
      chatOptions.setNoticeBySound(GlobalState.showFooter);
      GlobalState.showSidebar = PrefsUtils.getBoolean2(instance, "vibrator", true);
      chatOptions.setNoticedByVibrate(GlobalState.showSidebar);
      GlobalState.showFooter = PrefsUtils.getBoolean2(instance, "music", true);
      chatOptions.setNotifyText(new MessageNotifyListener(this));
      File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");
      // Uses three download threads and an unlimited disk cache under imageloader/Cache, and keeps
      // no in-memory copies of one image at several sizes. Downloads use a 5000 ms connect timeout
      // and a 30000 ms read timeout.
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiskCache(cacheDir))
              .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5000, 30000)).build();
      ImageLoader.getInstance().init(config);
      // Chat is marked as initialized last, after its options and the image loader are ready.
      EMChat.getInstance().setAppInited();
    }
  }
}
