/*
 * Opens the Privacy screen on top of the consent screen without finishing it, so going back
 * returns to the consent form.
 */
package com.velvinia.simplemacro;

import android.content.Intent;
import android.view.View;

import com.velvinia.simplemacro.settings.Privacy;

class PrivacyClickListener implements View.OnClickListener {
        final ConsentActivity activity;
        PrivacyClickListener(ConsentActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), Privacy.class);
            activity.startActivity(intent);
        }
    }
