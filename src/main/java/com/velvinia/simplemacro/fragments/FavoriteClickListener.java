/*
 * Offers to save a diary entry as a favorite. A tap opens a dialog with only an Accept button,
 * which goes to FavoriteConfirmListener. The dialog has no Cancel button.
 */
package com.velvinia.simplemacro.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.velvinia.simplemacro.database.user.entry.FoodEntry;

class FavoriteClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final FoodEntry entry;
    FavoriteClickListener(HomeFragment homefragment, FoodEntry foodentry)
    {
        fragment = homefragment;
        entry = foodentry;
    }
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Save entry as a favorite?");
        builder.setPositiveButton("Accept", new FavoriteConfirmListener(this));
        builder.show();
    }
}
