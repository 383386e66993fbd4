// Stand-in for the ad wrapper library com.ads.control (no registry serves it): a native ad
// holder, here only ever made with a failed status.
package com.ads.control.ads.wrapper;

public class ApNativeAd {
  public ApNativeAd(StatusAd status) {
  }
}
