// Stand-in for Google Play services sign-in (not rebuilt here): the client the app gets from
// GoogleSignIn.getClient. Its sign-in intent opens GoogleSignInActivity, the stand-in account picker.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  private final Activity activity;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.activity = activity;
    this.options = options;
  }

  public Intent getSignInIntent() {
    Intent intent = new Intent(activity, GoogleSignInActivity.class);
    if (options.accountName != null) {
      intent.putExtra(GoogleSignInActivity.EXTRA_ACCOUNT_NAME, options.accountName);
    }
    return intent;
  }

  public Task<Void> signOut() {
    GoogleSignIn.store(activity).edit().clear().apply();
    return Tasks.forResult(null);
  }
}
