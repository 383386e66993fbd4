// Stand-in for Google Play services sign-in (not rebuilt here): the signed-in account, made from
// the device account (type com.google) the user picked. The id is derived from the e-mail, the
// display name is the e-mail's local part, and there is no photo.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

public class GoogleSignInAccount {
  private final String email;

  GoogleSignInAccount(String email) {
    this.email = email;
  }

  public String getId() {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256")
          .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
      return new BigInteger(1, Arrays.copyOf(digest, 9)).toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public String getDisplayName() {
    return email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
  }

  public String getEmail() {
    return email;
  }

  public Uri getPhotoUrl() {
    return null;
  }

  public Account getAccount() {
    return new Account(email, "com.google");
  }
}
