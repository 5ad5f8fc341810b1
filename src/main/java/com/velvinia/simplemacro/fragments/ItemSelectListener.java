/*
 * Reveals the close button when the measurement spinner moves off its first entry. Position 0,
 * which clearFields restores, leaves the button as it is, and a spinner change never hides it.
 */
package com.velvinia.simplemacro.fragments;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemSelectedListener {

    final FragmentQuickAdd fragment;

    ItemSelectListener(FragmentQuickAdd quickAdd) {
        fragment = quickAdd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position != 0) {
            fragment.revealPanel();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
