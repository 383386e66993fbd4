// Stand-in for the Google Mobile Ads SDK (not served): an ad error, a type in the callbacks only.
package com.google.android.gms.ads;

public class AdError {
}
