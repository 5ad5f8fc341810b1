/*
 * Lists one day's saved food entries as cards and lets each one be saved as a favorite. onCreate
 * reads a database date and a display date from the intent, loads the typeface, then builds one
 * card per entry for that date. Each card shows a serving line, rounded macro grams and calories
 * computed from those grams. Its favorite button passes the entry to FavoriteClickListener.
 * saveFavorite turns an entry's macro totals into per-serving or per-unit ratios and stores them
 * under a date.
 */
package com.velvinia.simplemacro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinia.simplemacro.database.FoodEntry;
import com.velvinia.simplemacro.database.SavedFoodStore;

import java.util.ArrayList;

public class ShowDetailsActivity extends android.support.v7.app.f {

    android.support.v7.app.f self = this;
    private Typeface typeface;

    /**
     * Appends one inflated card per entry to layout and never clears existing children, so calling
     * it twice would duplicate the cards. If the store returns no entries for the date, nothing is
     * added.
     */
    private void populateCards(String dateSearch, LinearLayout layout){


        SavedFoodStore savedFoodStore = new SavedFoodStore(this);
        // dateSearch must be in the format the store keys entries by, which is the database-date
        // extra, not the informal title.
        ArrayList<FoodEntry> foodEntriesForThatDay = savedFoodStore.a(dateSearch);


        for(int i=0;i<foodEntriesForThatDay.size();i++){



            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflate
            View view2 = inflater.inflate(R.layout.showdetails_cardview,null);


            FoodEntry selectedFoodEntry = foodEntriesForThatDay.get(i);

            TextView servingLabel = (TextView) view2.findViewById(R.id.showDetails_Cardview_ServingLabel);
            // A null l() marks a plain serving-count entry and gets a singular or plural "serving"
            // text. Otherwise the amount is shown with a unit word from getUnitLabel, which needs
            // l() non-null.
            if (selectedFoodEntry.l() == null) {

                if(selectedFoodEntry.j() == 1){
                    servingLabel.setText("You had " + String.valueOf(selectedFoodEntry.j()) + " serving");
                } else {
                    servingLabel.setText("You had " + String.valueOf(selectedFoodEntry.j()) + " servings");
                }


            } else {

                servingLabel.setText("You had " + String.valueOf(selectedFoodEntry.k()) + " " + getUnitLabel(selectedFoodEntry));

            }
            // Fill Name and Time
            TextView nameDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Title);
            TextView timeDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Time);
            TextView calorieDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Calorie);
            TextView fatDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Fat);
            TextView carbDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Carb);
            TextView proteinDisplay = (TextView) view2.findViewById(R.id.showDetails_Cardview_Protein);


            TextView calorieLabel = (TextView) view2.findViewById(R.id.showDetails_Cardview_CalorieLabel);
            TextView fatLabel = (TextView) view2.findViewById(R.id.showDetails_Cardview_FatLabel);
            TextView carbLabel = (TextView) view2.findViewById(R.id.showDetails_Cardview_CarbLabel);
            TextView proteinLabel = (TextView) view2.findViewById(R.id.showDetails_Cardview_ProteinLabel);


            // Calculate macros
           float fatGrams = selectedFoodEntry.e();
            float carbGrams = selectedFoodEntry.f();
            float proteinGrams = selectedFoodEntry.g();

            // Round to one decimal place
            fatGrams = Math.round(fatGrams*10)/10f;
            carbGrams = Math.round(carbGrams*10)/10f;
            proteinGrams = Math.round(proteinGrams*10)/10f;

            // Calculate Calorie content
            float caloriesFloat = (float) (fatGrams * 9 + carbGrams*4 + proteinGrams*4);

            int roundedDisplayCalorieCount = Math.round(caloriesFloat);

            calorieDisplay.setText(String.valueOf(roundedDisplayCalorieCount));

            // Fill fields with data
            if(selectedFoodEntry.b().isEmpty()) {
                String entryText = getResources().getString(R.string.Entry);
                nameDisplay.setText(entryText + String.valueOf(selectedFoodEntry.h()));
            } else {
                nameDisplay.setText(selectedFoodEntry.b());
            }

            // Lowercased only for display; the stored value is unchanged.
            timeDisplay.setText(selectedFoodEntry.i().toLowerCase());
            fatDisplay.setText(Float.toString(fatGrams) + "g");
            carbDisplay.setText(Float.toString(carbGrams) + "g");
            proteinDisplay.setText(Float.toString(proteinGrams) + "g");


            // Set Typefaces
            nameDisplay.setTypeface(typeface);
            timeDisplay.setTypeface(typeface);
            fatDisplay.setTypeface(typeface);
            carbDisplay.setTypeface(typeface);
            proteinDisplay.setTypeface(typeface);

            servingLabel.setTypeface(typeface);
            calorieDisplay.setTypeface(typeface);


            calorieLabel.setTypeface(typeface);
            fatLabel.setTypeface(typeface);
            carbLabel.setTypeface(typeface);
            proteinLabel.setTypeface(typeface);

            Button favoriteButton = (Button) view2.findViewById(R.id.showDetails_FavoriteButton);
            // Each listener captures its own entry, so every card's button saves the entry it was
            // built for.
            favoriteButton.setOnClickListener(new FavoriteClickListener(this, selectedFoodEntry));




            layout.addView(view2);

        }

    }

    /**
     * Turns the entry's macro totals into ratios rounded to three decimals and stores them with
     * date, entryName and servings. It then shows an "Added to favorites" toast.
     */
    private void saveFavorite(String date, FoodEntry masterFoodEntry){

        String foodName = masterFoodEntry.b();
        int servings = masterFoodEntry.d();
        float selectedServingQuantity = masterFoodEntry.j();
        String entryName = masterFoodEntry.c();
        float masterServingQuantity = masterFoodEntry.k();
        String masterUnit = masterFoodEntry.l();
        float masterFatTotal = masterFoodEntry.e();
        float masterCarbTotal = masterFoodEntry.f();
        float masterProteinTotal = masterFoodEntry.g();

        float fatRatio = 0f, carbRatio = 0f, proteinRatio = 0f;

        // A positive selectedServingQuantity gives totals per selected serving: fat 12 with a
        // quantity of 3 gives a fatRatio of 4.0. Otherwise the ratios come from the unit branches
        // below.
        if(selectedServingQuantity > 0){



            fatRatio = masterFatTotal / selectedServingQuantity;
            carbRatio = masterCarbTotal / selectedServingQuantity;
            proteinRatio = masterProteinTotal / selectedServingQuantity;



        } else {




            // Only reached when selectedServingQuantity is 0 or less, and masterUnit must then be
            // non-null. Grams give amounts per gram and ml give amounts per millilitre. A unit
            // outside the seven listed leaves all three ratios at 0.
            if(masterUnit.equals("grams")){
                fatRatio = servings * masterFatTotal / masterServingQuantity;
                carbRatio = servings * masterCarbTotal / masterServingQuantity;
                proteinRatio = servings * masterProteinTotal / masterServingQuantity;

            }

            // Ounces are converted to grams first. For example, servings 1, fat total 10 and 2 oz
            // give 10/(28.3495*2)=0.17637, which rounds to 0.176.
            if(masterUnit.equals("oz")){
                // Each ounce is 28.3495 grams
                fatRatio = servings * masterFatTotal / (28.3495f * masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (28.3495f * masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (28.3495f * masterServingQuantity);
            }

            if(masterUnit.equals("ml")){
                fatRatio = servings * masterFatTotal / (masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (masterServingQuantity);
            }

            // Fluid ounce, cup, tbsp and tsp are converted to millilitres (29.5735, 236.588,
            // 14.7868 and 4.92892 ml per unit), so these ratios are per ml, like the ml branch.
            if(masterUnit.equals("fl oz")){
                fatRatio = servings * masterFatTotal / (29.5735f * masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (29.5735f * masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (29.5735f * masterServingQuantity);
            }

            if(masterUnit.equals("cup")){
                fatRatio = servings * masterFatTotal / (236.588f * masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (236.588f * masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (236.588f * masterServingQuantity);
            }

            if(masterUnit.equals("tbsp")){
                fatRatio = servings * masterFatTotal / (14.7868f * masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (14.7868f * masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (14.7868f * masterServingQuantity);

            }

            if(masterUnit.equals("tsp")){
                fatRatio = servings * masterFatTotal / (4.92892f * masterServingQuantity);
                carbRatio = servings * masterCarbTotal / (4.92892f * masterServingQuantity);
                proteinRatio = servings * masterProteinTotal / (4.92892f * masterServingQuantity);
            }

        }

        // Round to 3 decimal places
        fatRatio = Math.round(fatRatio*1000)/1000f;
        carbRatio = Math.round(carbRatio*1000)/1000f;
        proteinRatio = Math.round(proteinRatio*1000)/1000f;

        SavedFoodStore savedFoodStore = new SavedFoodStore(this);
        // A new store is opened per save; the stored row gets the ratios, not the raw totals.
        savedFoodStore.a(date, entryName, servings, fatRatio, carbRatio, proteinRatio);

        com.github.johnpersano.supertoasts.g myToast = new com.github.johnpersano.supertoasts.g(this);
        myToast.a(com.github.johnpersano.supertoasts.h.FADE);
        myToast.b(com.github.johnpersano.supertoasts.i.a);
        myToast.a(2000);
        myToast.a("Added to favorites");
        myToast.a();
    }

    /**
     * Only grams and cup change: below 1 they take the singular form (0.5 gives "gram"), and at 1
     * or more the plural ("cups"). All other units, known or not, come back unchanged. A null unit
     * throws, so callers check l() first.
     */
    public String getUnitLabel(FoodEntry realEntry){

        String unit = realEntry.l();
        float servingQuantity = realEntry.k();

        if(unit.equals("grams")){

            if(servingQuantity < 1){
                unit = "gram";
            } else {
                unit = "grams";
            }

        }

        if(unit.equals("oz")){
            unit = "oz";
        }

        if(unit.equals("ml")){
            unit = "ml";
        }

        if(unit.equals("fl oz")){
            unit = "fl oz";
        }

        if(unit.equals("cup")){
            if (servingQuantity < 1){
                unit = "cup";
            } else {
                unit = "cups";
            }
        }

        if(unit.equals("tbsp")){
            unit = "tbsp";
        }

        if(unit.equals("tsp")){
            unit = "tsp";
        }
        return unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.showdetails);


        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.showDetails_CardviewHolder);

        // Loaded before populateCards because every card's text views are given this typeface as
        // they are built.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

        Intent intent = getIntent();
        // Both extras are read by these exact keys; the database date selects the entries and the
        // informal date is used only as the screen title.
        String databaseDate = intent.getStringExtra("com.sampledev.simplemacro.DATABASEDATEMESSAGE");
        String informalDate = intent.getStringExtra("com.sampledev.simplemacro.INFORMALDATEMESSAGE");

        setTitle(informalDate);

        populateCards(databaseDate, rootLayout);
    }
}
