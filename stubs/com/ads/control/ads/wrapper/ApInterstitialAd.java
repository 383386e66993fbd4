// Stand-in for the ad wrapper library com.ads.control (no registry serves it): an interstitial
// ad. The stand-in never loads one, so none is ever ready.
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
  public boolean isReady() {
    return false;
  }
}
