package com.velvinia.simplemacro.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Forwards the text of secondaryEditText to presenter.setMealName. With no
 * presenter, the value is dropped.
 */
class SecondaryTextListener implements InverseBindingListener {
    final HomeFragmentBinding binding;

    SecondaryTextListener(HomeFragmentBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        java.lang.String text = TextViewBindingAdapter.getTextString(binding.secondaryEditText);
        boolean presenterJavaLangObjectNull = false;
        // Read on each call, so a presenter assigned after this listener is built still receives
        // the text.
        com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel presenter = binding.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.setMealName(text);
        }
    }
}
