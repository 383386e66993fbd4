// Stand-in for the ad wrapper library com.ads.control (no registry serves it): a load error.
package com.ads.control.ads.wrapper;

public class ApAdError {
}
