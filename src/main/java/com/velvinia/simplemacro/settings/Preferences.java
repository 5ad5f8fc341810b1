/*
 * Settings screen with four switches and a radio group for favorites order, each tied to one key
 * in the app's default shared preferences. onCreate first reads every key and sets the widgets
 * from it, then attaches one listener per widget that writes later changes back under the same
 * key. Because restoring happens before attaching, the setChecked and check calls do not fire the
 * listeners or rewrite the stored values.
 */
package com.velvinia.simplemacro.settings;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.util.StatusBarUtils;

public class Preferences extends AppCompatActivity {

    /**
     * Must run after setContentView because it looks up the toolbar in the layout; it blanks the
     * title and swaps in a white back arrow as the up indicator.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        StatusBarUtils.applyStatusBarPadding(this, (android.view.ViewGroup) findViewById(R.id.root));
        setupToolbar();

        // Every switch key defaults to false when missing, so a fresh install shows all switches
        // off.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SwitchMaterial compactListSwitch = findViewById(R.id.compact_list_switch);
        compactListSwitch.setChecked(sharedPreferences.getBoolean("CompactSearchView", false));

        SwitchMaterial openKeyboardSearchSwitch = findViewById(R.id.open_search__keyboard_switch);
        openKeyboardSearchSwitch.setChecked(sharedPreferences.getBoolean("OpenKeyboardAtSearchView", false));

        SwitchMaterial openKeyboardAmountSwitch = findViewById(R.id.open_add_amount_had_keyboard_switch);
        openKeyboardAmountSwitch.setChecked(sharedPreferences.getBoolean("OpenKeyboardAmountHad",
                false));

        SwitchMaterial estimateCaloriesSwitch = findViewById(R.id.estimate_calories_switch);
        estimateCaloriesSwitch.setChecked(sharedPreferences.getBoolean("AlwaysEstimateCalories", false));

        RadioGroup orderFavoritesGroup = findViewById(R.id.order_favorites_group);

        // A missing or unrecognised value reads as the empty string and matches none of the three,
        // so no button is checked.
        if (sharedPreferences.getString("OrderFavoritesBy", "").equals("alphabet"))
            orderFavoritesGroup.check(R.id.alphabetical);
        else if (sharedPreferences.getString("OrderFavoritesBy", "").equals("latest"))
            orderFavoritesGroup.check(R.id.latest_entry);
        else if (sharedPreferences.getString("OrderFavoritesBy", "").equals("latest_first"))
            orderFavoritesGroup.check(R.id.latest_entry_first);

        // Each listener gets the same SharedPreferences instance used for the reads above.
        compactListSwitch.setOnCheckedChangeListener(new CompactSearchListener(this, sharedPreferences));

        openKeyboardSearchSwitch.setOnCheckedChangeListener(new OpenKeyboardSearchListener(this, sharedPreferences));

        openKeyboardAmountSwitch.setOnCheckedChangeListener(new OpenKeyboardAmountListener(this, sharedPreferences));


        // The radio group needs a RadioGroup listener, which reports the checked button id instead
        // of a boolean.
        orderFavoritesGroup.setOnCheckedChangeListener(new OrderFavoritesListener(this, sharedPreferences));

        estimateCaloriesSwitch.setOnCheckedChangeListener(new EstimateCaloriesListener(this, sharedPreferences));
    }

    // The toolbar's up arrow goes back to the screen that opened this one, as on the other screens.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives to the up arrow enabled in
        // setupToolbar.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
