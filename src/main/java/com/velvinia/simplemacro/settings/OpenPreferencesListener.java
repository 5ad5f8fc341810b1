/*
 * Click listener whose only job is to ask SettingsFragment to open the Preferences screen.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class OpenPreferencesListener implements View.OnClickListener {

    final SettingsFragment fragment;

    OpenPreferencesListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPreferences();
    }
}
