/*
 * Click listener that passes a tap on its settings row to SettingsFragment.openSubscriptions.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class ManageSubscriptionsListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ManageSubscriptionsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openSubscriptions();
    }
}
