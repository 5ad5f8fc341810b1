/*
 * Carries edits from a text field back into ConfirmMealViewModel, using a binding fixed at
 * construction that is queried again on each onChange.
 */
package com.velvinia.simplemacro.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Forwards the text of primaryEditText to presenter.setServings. With no
 * presenter, the value is dropped.
 */
class PrimaryTextListener implements InverseBindingListener {
    final HomeFragmentBinding binding;

    PrimaryTextListener(HomeFragmentBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        java.lang.String text = TextViewBindingAdapter.getTextString(binding.primaryEditText);
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read on every call, so one assigned after this listener was built is
        // still used. The flag below is true only when a presenter exists.
        com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel presenter = binding.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.setServings(text);
        }
    }
}
