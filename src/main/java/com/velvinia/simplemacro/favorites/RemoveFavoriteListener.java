/*
 * When removal is confirmed, deletes the long-pressed favorite through the user repository, then
 * shows a snackbar on the fragment's view.
 */
package com.velvinia.simplemacro.favorites;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;
import com.velvinia.simplemacro.repository.UserRepository;

class RemoveFavoriteListener implements android.content.DialogInterface.OnClickListener {

    final ItemLongClickListener longClickListener;
    RemoveFavoriteListener(ItemLongClickListener longClickListener)
    {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Uses the holder's food at the moment of the click, which is the item the row was last
        // bound to.
        UserRepository.getInstance(longClickListener.adapter.fragment.getActivity().getApplication()).deleteFavorite(longClickListener.holder.food);
        Snackbar.make(longClickListener.adapter.fragment.getView(), "Entry deleted from your favorites.", Snackbar.LENGTH_LONG).show();
    }
}
