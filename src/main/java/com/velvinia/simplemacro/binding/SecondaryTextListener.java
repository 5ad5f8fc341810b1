package com.velvinia.simplemacro.binding;

import androidx.databinding.a.c_2;
import androidx.databinding.g;

/**
 * Forwards the value c_2.a returns for secondaryEditText to presenter.setSecondaryText. With no
 * presenter, the value is dropped.
 */
class SecondaryTextListener implements g {
    final HomeFragmentBinding binding;

    SecondaryTextListener(HomeFragmentBinding binding) {
        this.binding = binding;
    }
    @Override
    public void a() {
        java.lang.String text = c_2.a(binding.secondaryEditText);
        boolean presenterJavaLangObjectNull = false;
        // Read on each call, so a presenter assigned after this listener is built still receives
        // the text.
        com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel presenter = binding.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.setSecondaryText(text);
        }
    }
}
