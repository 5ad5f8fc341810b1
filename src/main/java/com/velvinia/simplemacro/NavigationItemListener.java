/*
 * Handles taps in the navigation drawer. It records the tapped item id on MainActivity, sets the
 * tapped entry's font to roboto_regular and the others to roboto_light, and closes the drawer. It
 * then sets the toolbar title and elevation and shows the matching fragment by tag. The remove-ads
 * entry instead starts the ad-free purchase and leaves the title and fragment as they were.
 */
package com.velvinia.simplemacro;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Both menuItemId and lastMenuIndex receive the same id; the branches below test
        // lastMenuIndex.
        activity.menuItemId = menuItem.getItemId();

        activity.lastMenuIndex = menuItem.getItemId();

        Menu menu = activity.navigationView.getMenu();

        // Matching is by item id, so only the tapped entry gets the regular font.
        for (int i=0; i<menu.size(); i++) {
            // Sets font on each button in navigation menu
            MenuItem currentItem = menu.getItem(i);
            if (menu.getItem(i).getItemId() == menuItem.getItemId()) {
                activity.setMenuItemFont(currentItem, "roboto_regular");
            } else if (menu.getItem(i).getItemId() != menuItem.getItemId()) {
                activity.setMenuItemFont(currentItem, "roboto_light");
            }
        }
        drawer.closeDrawer(GravityCompat.START);

        if (activity.lastMenuIndex == R.id.nav_home) {
            activity.toolbarTitle.setText("Simple Macro");
            // Elevation needs API 21 or later, so older devices skip it. Home and history use 0
            // dp, while settings and goals use 4 dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.toolbar.setElevation(MainActivity.dpToPx(0f, activity.getApplicationContext()));
            }
            activity.showFragment("mainFragment");
        }

        else if (activity.lastMenuIndex == R.id.nav_history) {
            activity.toolbarTitle.setText("History");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.toolbar.setElevation(MainActivity.dpToPx(0f, activity.getApplicationContext()));
            }
            activity.showFragment("historyFragment");
        }

        else if (activity.lastMenuIndex == R.id.nav_settings){
            activity.toolbarTitle.setText("Settings");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.toolbar.setElevation(MainActivity.dpToPx(4f, activity.getApplicationContext()));
            }
            activity.showFragment("settingFragment");
        }

        else if (activity.lastMenuIndex == R.id.nav_goals){
            activity.toolbarTitle.setText("Set Goals");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.toolbar.setElevation(MainActivity.dpToPx(4f, activity.getApplicationContext()));
            }
            activity.showFragment("setGoalFragment");
        }

        else if (activity.lastMenuIndex == R.id.remove_ads){
            // By this point the drawer has closed and the fonts already mark remove-ads as the
            // tapped entry.
            activity.purchaseAdFree();
        }

        // Returning true shows the tapped item as selected, even when no branch above matched its
        // id.
        return true;
    }
}
