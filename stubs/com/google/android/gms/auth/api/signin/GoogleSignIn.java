// Stand-in for Google Play services sign-in (not rebuilt here): the calls the app makes. The
// signed-in account is kept in the app's own preferences (written by GoogleSignInActivity when the
// user picks an account, cleared by signOut); the sign-in result carries the picked e-mail.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  static final String KEY_EMAIL = "email";

  private GoogleSignIn() {}

  static SharedPreferences store(Context context) {
    return context.getApplicationContext().getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    String email = store(context).getString(KEY_EMAIL, null);
    return email == null ? null : new GoogleSignInAccount(email);
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity, options);
  }

  /** The account in a GoogleSignInActivity result; a cancelled sign-in fails with CANCELED. */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    String email = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL);
    if (email == null) {
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
    return Tasks.forResult(new GoogleSignInAccount(email));
  }
}
