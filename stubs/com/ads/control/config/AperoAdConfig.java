// Stand-in for the ad wrapper library com.ads.control (no registry serves it): ad settings,
// unused without the ad service.
package com.ads.control.config;

import android.app.Application;

import java.util.List;

public class AperoAdConfig {
  public String idAdResume;
  public String facebookClientToken;

  public AperoAdConfig(Application application, int mediationProvider, String environment) {
  }

  public void setListDeviceTest(List<String> listDeviceTest) {
  }

  public void setAdjustConfig(AdjustConfig adjustConfig) {
  }
}
