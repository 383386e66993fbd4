// Stand-in for Google Play services sign-in (not rebuilt here): the account picker the sign-in
// intent opens. It lists the device's Google accounts (AccountManager, type com.google); a tap
// (ListView tagged "accounts") signs that account in and returns it. With an account name preset (setAccountName) that is on
// the device, it signs that account in at once. Back cancels. Needs a manifest entry.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInActivity extends Activity {
  public static final String EXTRA_ACCOUNT_NAME = "account_name";
  public static final String EXTRA_EMAIL = "email";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String> names = new ArrayList<>();
    for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
      names.add(account.name);
    }
    String preset = getIntent().getStringExtra(EXTRA_ACCOUNT_NAME);
    if (preset != null && names.contains(preset)) {
      pick(preset);
      return;
    }
    setTitle("Choose an account");
    ListView list = new ListView(this);
    list.setTag("accounts");
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener((parent, view, position, id) -> pick(names.get(position)));
    TextView empty = new TextView(this);
    empty.setText("No Google account on this device");
    FrameLayout root = new FrameLayout(this);
    root.addView(list);
    root.addView(empty);
    list.setEmptyView(empty);
    setContentView(root);
  }

  private void pick(String email) {
    GoogleSignIn.store(this).edit().putString(GoogleSignIn.KEY_EMAIL, email).apply();
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email));
    finish();
  }
}
