// Stand-in for the ad wrapper library com.ads.control (no registry serves it): the callback the
// app overrides. The stand-in ads never show, so only the calls that let a screen go on are made.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;

public class AperoAdCallback {
  public void onAdSplashReady() {
  }

  public void onNextAction() {
  }

  public void onAdFailedToLoad(ApAdError adError) {
  }

  public void onInterstitialLoad(ApInterstitialAd interstitialAd) {
  }

  public void onAdClosed() {
  }

  public void onNativeAdLoaded(ApNativeAd nativeAd) {
  }
}
