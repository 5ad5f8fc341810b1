/*
 * Click listener that forwards a tap on its row to SettingsFragment.placeholderAction.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class PlaceholderListener implements View.OnClickListener {

    final SettingsFragment fragment;

    PlaceholderListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.placeholderAction();
    }
}
