// Stand-in for Google Play services auth (not rebuilt here): the exception GoogleAuthUtil throws,
// as the served GoogleAccountCredential (google-api-client-android) references it.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
  public GoogleAuthException(String message) {
    super(message);
  }
}
