// Stand-in for the ad wrapper library com.ads.control (no registry serves it): attribution
// settings, unused without the ad service.
package com.ads.control.config;

public class AdjustConfig {
  public AdjustConfig(boolean enableAdjust, String adjustToken) {
  }

  public void setEventNamePurchase(String eventNamePurchase) {
  }
}
