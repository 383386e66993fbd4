// Stand-in for the Dropbox Android SDK's sign-in screen (not served for dropbox-core-sdk 7.0.0):
// the user types the e-mail of the Dropbox account and taps Allow, which makes a long-lived
// credential "standin.<base64url(e-mail)>.<nonce>" for that account; Cancel or Back makes none.
// The views are tagged "email", "allow" and "cancel". Needs a manifest entry.
package com.dropbox.core.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dropbox.core.oauth.DbxCredential;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AuthActivity extends Activity {
  static final String EXTRA_APP_KEY = "app_key";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Sign in to Dropbox");
    EditText email = new EditText(this);
    email.setHint("E-mail");
    email.setTag("email");
    email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    Button allow = new Button(this);
    allow.setText("Allow");
    allow.setTag("allow");
    allow.setOnClickListener(v -> {
      String name = email.getText().toString().trim();
      if (!name.contains("@")) {
        email.setError("Enter the account's e-mail");
        return;
      }
      String token = "standin." + Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "." + UUID.randomUUID().toString().replace("-", "");
      Auth.setResult(new DbxCredential(token, null, null, getIntent().getStringExtra(EXTRA_APP_KEY)));
      finish();
    });
    Button cancel = new Button(this);
    cancel.setText("Cancel");
    cancel.setTag("cancel");
    cancel.setOnClickListener(v -> finish());
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(email);
    root.addView(allow);
    root.addView(cancel);
    setContentView(root);
  }
}
