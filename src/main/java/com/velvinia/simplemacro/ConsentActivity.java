/*
 * Privacy-policy gate. If agreed_to_privacy_policy is already true, it starts MainActivity and
 * finishes without showing a layout. Otherwise it shows the consent screen. There the link,
 * checkbox and continue button are handled by PrivacyClickListener, ConsentCheckListener and
 * ConsentAgreeClickListener.
 */
package com.velvinia.simplemacro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ConsentActivity extends Activity {

  SharedPreferences preferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    if (preferences.getBoolean("agreed_to_privacy_policy", false)) {
      Intent intent = new Intent(this, MainActivity.class);
      // CLEAR_TOP removes activities above an existing MainActivity in the task. finish() then
      // drops this screen so that Back does not return to it.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      setContentView(R.layout.consent_activity);

      TextView privacyLink = (TextView) findViewById(R.id.privacy_agree_link);
      privacyLink.setOnClickListener(new PrivacyClickListener(this));

      Button button = (Button) findViewById(R.id.continue_button);
      CheckBox checkbox = (CheckBox) findViewById(R.id.checkbox);

      checkbox.setOnCheckedChangeListener(new ConsentCheckListener(this, button));

      ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
      // The indeterminate spinner is handed to the agree listener together with the checkbox and
      // the button.
      progressBar.setIndeterminate(true);

      button.setOnClickListener(new ConsentAgreeClickListener(this, checkbox, button, progressBar));
    }
  }
}
