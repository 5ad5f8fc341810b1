/*
 * Asks for confirmation before a diary entry is deleted. A tap opens a dialog whose Accept button
 * goes to ConfirmClickListener and whose Cancel button does nothing. Both get this listener, which
 * carries the fragment and the entry.
 */
package com.velvinia.simplemacro.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

class DeleteEntryClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final FoodEntry entry;
    DeleteEntryClickListener(HomeFragment homefragment, FoodEntry foodentry)
    {
        fragment = homefragment;
        entry = foodentry;
    }

    public void onClick(View view)
    {
        // The dialog is built on the fragment's activity, so this must run while the fragment is
        // attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Delete entry?");
        builder.setPositiveButton("Accept", new ConfirmClickListener(this));
        builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
        builder.show();
    }
}
