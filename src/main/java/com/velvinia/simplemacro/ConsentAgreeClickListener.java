/*
 * Completes consent when the agree button is clicked with the checkbox ticked. It turns on
 * Firebase Analytics collection, records agreed_to_privacy_policy in the activity's preferences,
 * opens MainActivity and finishes the consent screen. With the box unticked, the click does
 * nothing.
 */
package com.velvinia.simplemacro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;

class ConsentAgreeClickListener implements View.OnClickListener {
        final ConsentActivity activity;
        final CheckBox checkBox;
        final Button button;
        final ProgressBar progressBar;
        
        ConsentAgreeClickListener(ConsentActivity activity, CheckBox checkBox, Button button, ProgressBar progressBar) {
            this.activity = activity;
            this.checkBox = checkBox;
            this.button = button;
            this.progressBar = progressBar;
        }
        
        @Override
        public void onClick(View v) {
            if (checkBox.isChecked()) {
                // Clicks are disabled first, so a quick second tap cannot repeat the preference
                // write or launch MainActivity again.
                v.setClickable(false);
                FirebaseAnalytics.getInstance(activity.getApplicationContext()).setAnalyticsCollectionEnabled(true);
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("agreed_to_privacy_policy", true);
                // apply writes asynchronously, so the flag may reach disk after MainActivity has
                // started.
                editor.apply();
                Intent main = new Intent(v.getContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // instead of stacking another copy on top.
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(main);
                // The button is swapped for the balancer view and a progress bar while the screen
                // finishes.
                button.setVisibility(View.GONE);
                View balancer = activity.findViewById(R.id.balancer);
                balancer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                activity.finish();
            }
        }
    }
