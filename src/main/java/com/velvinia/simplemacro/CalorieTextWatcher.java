/*
 * Recomputes a calorie total whenever a watched field changes and shows it in EditGoalActivity's
 * calorieLabel. Only afterTextChanged does any work. It rereads all three macro fields each time,
 * not just the one that was edited.
 */
package com.velvinia.simplemacro;

import android.text.Editable;
import android.text.TextWatcher;

class CalorieTextWatcher implements TextWatcher {

    final EditGoalActivity activity;

    CalorieTextWatcher(EditGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int proteinValue, fatValue, carbValue;

        // An empty field counts as 0. Any other text that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        if (activity.binding.fatEditText.getText().toString().equals("")) {
            fatValue = 0;
        } else
            fatValue = Integer.parseInt(activity.binding.fatEditText.getText().toString());

        if (activity.binding.proteinEditText.getText().toString().equals("")) {
            proteinValue = 0;
        } else
            proteinValue = Integer.parseInt(activity.binding.proteinEditText.getText().toString());

        if (activity.binding.carbEditText.getText().toString().equals("")) {
            carbValue = 0;
        } else
            carbValue = Integer.parseInt(activity.binding.carbEditText.getText().toString());

        // Fat counts 9 kcal per gram; protein and carbs count 4. Example: 10 g fat, 20 g protein
        // and 30 g carbs give 90 + 80 + 120 = 290.
        int calorieValueFromFat = fatValue * 9;
        int calorieValueFromProtein = proteinValue * 4;
        int calorieValueFromCarb = carbValue * 4;
        int calorieTotal = calorieValueFromFat + calorieValueFromProtein + calorieValueFromCarb;

        activity.binding.calorieLabel.setText(Integer.toString(calorieTotal));
    }
}
