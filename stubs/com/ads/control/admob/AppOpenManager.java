// Stand-in for the ad wrapper library com.ads.control (no registry serves it): app-open ads never
// show. A show goes straight on; the "show when it failed" check goes on with the splash that a
// stopped screen left pending.
package com.ads.control.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.ads.AperoAd;
import com.ads.control.funtion.AdCallback;

public class AppOpenManager {
  private static AppOpenManager instance;

  public static synchronized AppOpenManager getInstance() {
    if (instance == null) instance = new AppOpenManager();
    return instance;
  }

  public void disableAppResumeWithActivity(Class<?> activityClass) {
  }

  public void setSplashAdId(String id) {
  }

  public void disableAdResumeByClickAction() {
  }

  public void disableAppResume() {
  }

  public void enableAppResume() {
  }

  public void showAppOpenSplash(Activity activity, AdCallback callback) {
    if (AperoAd.takeSplash()) {
      new Handler(Looper.getMainLooper()).post(callback::onNextAction);
    }
  }

  public void onCheckShowAppOpenSplashWhenFail(Activity activity, AdCallback callback,
      int timeDelay) {
    if (AperoAd.takeSplash()) {
      new Handler(Looper.getMainLooper()).postDelayed(callback::onNextAction, timeDelay);
    }
  }
}
