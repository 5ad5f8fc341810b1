/*
 * Asks for confirmation before removing a long-pressed favorite, and wires the dialog's remove and
 * cancel buttons to their own listeners.
 */
package com.velvinia.simplemacro.favorites;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final ChooseMealFragment.MealAdapter adapter;
    final ChooseMealFragment.MealAdapter.MealViewHolder holder;

    ItemLongClickListener(ChooseMealFragment.MealAdapter adapter, ChooseMealFragment.MealAdapter.MealViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(adapter.fragment.getContext());

        // Trimmed so that stray spaces in the name do not show inside the quotes.
        String name = holder.food.getName().trim();
        builder.setTitle("Remove from favorites?");
        builder.setMessage("This will remove the item \"" + name + "\" from your favorites list.");

        // Both listeners receive this object so they can reach the adapter and the pressed row's
        // holder.
        builder.setPositiveButton("remove", new RemoveFavoriteListener(ItemLongClickListener.this));

        builder.setNegativeButton("Cancel", new CancelDialogListener(ItemLongClickListener.this));

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;

    }
}
