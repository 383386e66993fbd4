// Stand-in for Google Play services auth (not rebuilt here): the OAuth token call the served
// GoogleAccountCredential makes. The token is issued on the device for any Google account
// (type com.google) in the AccountManager; the replacement Drive server
// (com.elrino.bookreader.stub.server.DriveServer) accepts it. There is no consent step.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class GoogleAuthUtil {
  private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

  private GoogleAuthUtil() {}

  /** A bearer token for the device account accountName; scope is "oauth2:" plus the scopes. */
  public static String getToken(Context context, String accountName, String scope)
      throws GoogleAuthException {
    if (scope == null || !scope.startsWith("oauth2:")) {
      throw new GoogleAuthException("Unsupported scope: " + scope);
    }
    for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
      if (account.name.equals(accountName)) {
        return "standin." + Base64.encodeToString(accountName.getBytes(StandardCharsets.UTF_8),
            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
      }
    }
    throw new GoogleAuthException("No Google account " + accountName + " on this device");
  }

  /** Tokens are not cached, so there is nothing to clear. */
  public static void clearToken(Context context, String token) {}
}
