/*
 * Dialog button handler that removes the entry held by the parent DeleteEntryClickListener through
 * its fragment's view model, keyed by UUID; the pressed button index is ignored.
 */
package com.velvinia.simplemacro.fragments;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final DeleteEntryClickListener listener;

    ConfirmClickListener(DeleteEntryClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        listener.fragment.viewModel.removeEntry(listener.entry.getUuid());
    }
}
