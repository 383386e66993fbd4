// Stand-in for the ad wrapper library com.ads.control (no registry serves it): the callback the
// app overrides for app-open and splash shows.
package com.ads.control.funtion;

import com.google.android.gms.ads.AdError;

public class AdCallback {
  public void onAdClosed() {
  }

  public void onNextAction() {
  }

  public void onAdFailedToShow(AdError adError) {
  }
}
