package com.velvinia.simplemacro.binding;

import androidx.databinding.a.c_2;
import androidx.databinding.g;

/**
 * Forwards the value c_2.a returns for primaryEditText to presenter.setPrimaryText. With no
 * presenter, the value is dropped.
 */
class PrimaryTextListener implements g {
    final HomeFragmentBinding binding;

    PrimaryTextListener(HomeFragmentBinding binding) {
        this.binding = binding;
    }
    @Override
    public void a() {
        java.lang.String text = c_2.a(binding.primaryEditText);
        boolean presenterJavaLangObjectNull = false;
        // Read on each call, so a presenter assigned after this listener is built still receives
        // the text.
        com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel presenter = binding.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.setPrimaryText(text);
        }
    }
}
