/*
 * Click listener that calls SettingsFragment.secondPlaceholderAction on each tap.
 */
package com.velvinia.simplemacro.settings;

import android.view.View;

class SecondPlaceholderListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SecondPlaceholderListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.secondPlaceholderAction();
    }
}
