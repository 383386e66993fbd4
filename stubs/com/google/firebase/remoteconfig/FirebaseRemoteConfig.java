// Stand-in for Firebase Remote Config (not served; the service needs a Firebase project): every
// fetch fails as with no network, so the callers' listeners run and the values stay the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    return Tasks.forException(new Exception("Remote Config server not reachable"));
  }

  public boolean getBoolean(String key) {
    return false;
  }

  public String getString(String key) {
    return "";
  }
}
