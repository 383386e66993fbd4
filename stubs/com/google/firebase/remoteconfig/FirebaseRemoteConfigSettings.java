// Stand-in for Firebase Remote Config (not served; the service needs a Firebase project): the
// fetch settings, unused since no fetch reaches a server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  public static class Builder {
    public Builder setFetchTimeoutInSeconds(long duration) {
      return this;
    }

    public Builder setMinimumFetchIntervalInSeconds(long duration) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
