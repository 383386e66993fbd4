// Stand-in for the ad wrapper library com.ads.control (no registry serves it): no ad is loaded or
// shown. Each load ends as "no ad" on the main thread and each show goes straight on, so the
// screens that wait for an ad carry on as after a failed load.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.config.AperoAdConfig;

public class AperoAd {
  private static AperoAd instance;

  /**
   * Stand-in state: a splash load has ended and its show has not run yet. A show, or the
   * "show when it failed" checks of Admob and AppOpenManager, takes it once.
   */
  public static boolean splashPending = false;

  private final Handler handler = new Handler(Looper.getMainLooper());

  public static synchronized AperoAd getInstance() {
    if (instance == null) instance = new AperoAd();
    return instance;
  }

  public void init(Application application, AperoAdConfig config, boolean enableDebug) {
  }

  public void loadAppOpenSplashSameTime(Context context, String id, long timeOut, long timeDelay,
      boolean showSplashIfReady, AperoAdCallback callback) {
    loadSplash(callback);
  }

  public void loadAppOpenSplashAlternate(Context context, String id, long timeOut, long timeDelay,
      boolean showSplashIfReady, AperoAdCallback callback) {
    loadSplash(callback);
  }

  public void loadSplashInterstitialAds(Context context, String id, long timeOut, long timeDelay,
      boolean showSplashIfReady, AperoAdCallback callback) {
    loadSplash(callback);
  }

  private void loadSplash(AperoAdCallback callback) {
    handler.post(() -> {
      splashPending = true;
      callback.onNextAction();
    });
  }

  public void onShowSplash(AppCompatActivity activity, AperoAdCallback callback) {
    if (!takeSplash()) return;
    handler.post(callback::onNextAction);
  }

  /** Takes the pending splash; false when there is none (already shown). */
  public static boolean takeSplash() {
    boolean pending = splashPending;
    splashPending = false;
    return pending;
  }

  public void loadNativeAdResultCallback(Activity activity, String id, int layout,
      AperoAdCallback callback) {
    handler.post(() -> callback.onAdFailedToLoad(null));
  }

  public void loadBanner(Activity activity, String id) {
  }

  public void getInterstitialAds(Context context, String id, AperoAdCallback callback) {
    handler.post(() -> callback.onAdFailedToLoad(null));
  }

  public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd,
      AperoAdCallback callback, boolean shouldReloadAds) {
    handler.post(callback::onNextAction);
  }
}
