// Stand-in for the ad wrapper library com.ads.control (no registry serves it): no ad is shown.
// The "show when it failed" check goes on with the splash that a stopped screen left pending.
package com.ads.control.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.ads.AperoAd;
import com.ads.control.funtion.AdCallback;

public class Admob {
  private static Admob instance;

  public static synchronized Admob getInstance() {
    if (instance == null) instance = new Admob();
    return instance;
  }

  public void setOpenActivityAfterShowInterAds(boolean value) {
  }

  public void setDisableAdResumeWhenClickAds(boolean value) {
  }

  public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
    if (AperoAd.takeSplash()) {
      new Handler(Looper.getMainLooper()).postDelayed(callback::onNextAction, timeDelay);
    }
  }
}
