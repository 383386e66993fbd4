// Stand-in for Google Play services sign-in (not rebuilt here): the sign-in options as the app
// builds them. The stand-in grants every scope asked for, so only the preset account name changes
// what its sign-in does.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

  final String accountName;

  private GoogleSignInOptions(String accountName) {
    this.accountName = accountName;
  }

  public static final class Builder {
    private String accountName;

    public Builder(GoogleSignInOptions options) {
      accountName = options.accountName;
    }

    public Builder requestEmail() {
      return this;
    }

    public Builder requestProfile() {
      return this;
    }

    public Builder requestScopes(Scope scope) {
      return this;
    }

    public Builder setAccountName(String name) {
      accountName = name;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(accountName);
    }
  }
}
