// Stand-in for the Google Mobile Ads SDK (not served): its ad activity, named by the app only as
// a class to keep resume ads off. No ad is ever shown, so nothing starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
