/*
 * Click listener that has SettingsFragment start a support email when its row is tapped.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class SendEmailListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SendEmailListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSupportEmail();
    }
}
