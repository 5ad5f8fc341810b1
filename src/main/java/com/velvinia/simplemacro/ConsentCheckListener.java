/*
 * Keeps the agree button enabled exactly while the consent checkbox is ticked.
 * ConsentAgreeClickListener still checks the box itself before acting.
 */
package com.velvinia.simplemacro;

import android.widget.Button;
import android.widget.CompoundButton;

class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
        final ConsentActivity activity;
        final Button button;
        ConsentCheckListener(ConsentActivity activity, Button button) {
            this.activity = activity;
            this.button = button;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        }
    }
