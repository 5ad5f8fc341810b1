/*
 * Handles Accept on the favorite dialog. It logs a "favorite_button_clicked" analytics event with
 * an empty bundle, then has the home fragment's view model save the entry the card was bound to.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteClickListener fragment;
    FavoriteConfirmListener(FavoriteClickListener favoriteclicklistener)
    {
        fragment = favoriteclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Bundle bundle = new Bundle();
        fragment.fragment.analytics.logEvent("favorite_button_clicked", bundle);
        fragment.fragment.viewModel.saveEntry(fragment.entry);
    }
}
