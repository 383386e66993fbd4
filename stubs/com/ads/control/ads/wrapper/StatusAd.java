// Stand-in for the ad wrapper library com.ads.control (no registry serves it): an ad's status.
package com.ads.control.ads.wrapper;

public enum StatusAd {
  AD_LOAD_FAIL
}
