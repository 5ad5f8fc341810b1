/*
 * Copies the spinner's selected item, as its toString text, into the view model as the meal's
 * unit.
 */
package com.velvinia.simplemacro;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        final ConfirmMealActivity activity;
        
        SpinnerSelectionListener(ConfirmMealActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            activity.viewModel.setUnit(parent.getItemAtPosition(position).toString());
        }

        /**
         * Nothing changes when the selection clears, so the last chosen unit stays in the view
         * model.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
