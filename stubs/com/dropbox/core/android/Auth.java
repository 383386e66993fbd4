// Stand-in for the Dropbox Android SDK's Auth (not served for dropbox-core-sdk 7.0.0): the sign-in
// calls the app makes. startOAuth2PKCE opens AuthActivity, the stand-in sign-in screen, instead of
// Dropbox's web sign-in; getDbxCredential then hands out, once, the credential for the account the
// user signed in with. The replacement Dropbox server (com.elrino.bookreader.stub.server.DropboxServer)
// accepts its access token.
package com.dropbox.core.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;

import java.util.Collection;

public class Auth {
  private static DbxCredential result;

  public static void startOAuth2PKCE(Context context, String appKey, DbxRequestConfig requestConfig,
      Collection<String> scope) {
    setResult(null);
    Intent intent = new Intent(context, AuthActivity.class).putExtra(AuthActivity.EXTRA_APP_KEY, appKey);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /** The credential of the last finished sign-in, once; null when none is waiting. */
  public static synchronized DbxCredential getDbxCredential() {
    DbxCredential credential = result;
    result = null;
    return credential;
  }

  static synchronized void setResult(DbxCredential credential) {
    result = credential;
  }
}
