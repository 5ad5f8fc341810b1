/*
 * Passes the inverse of each observed Boolean to the MainActivity accessor, so true passes false
 * and false passes true.
 */
package com.velvinia.simplemacro;

import androidx.lifecycle.Observer;

class BooleanStateObserver implements Observer<Boolean> {

    final MainActivity activity;

    BooleanStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
            MainActivity.access$3500(activity, false);
        } else {
            MainActivity.access$3500(activity, true);
        }
    }

}
