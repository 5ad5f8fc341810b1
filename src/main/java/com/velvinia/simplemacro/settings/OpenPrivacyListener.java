/*
 * Click listener that has SettingsFragment start the Privacy screen when its row is tapped.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class OpenPrivacyListener implements View.OnClickListener {

    final SettingsFragment fragment;

    OpenPrivacyListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPrivacy();
    }
}
