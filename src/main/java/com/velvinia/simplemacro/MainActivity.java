/*
 * Hosts the main screen, where a drawer-driven toolbar sits over one container. Five fragments are
 * added to that container once, and screens are switched by showing one tag and hiding the rest.
 * The current tag and the selected menu item id are kept in fields, saved to the bundle and read
 * back in onCreate, so the toolbar title, the history date button and the menu fonts match after
 * recreation. refreshAdFreeStatus and onPurchasesUpdated post the subscription state to
 * adFreeLiveData, which a BooleanStateObserver watches. updateAdVisibility then either observes
 * the food entry count or hides the ads. The billing connection opens in onCreate and is ended in
 * onDestroy.
 */
package com.velvinia.simplemacro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinia.simplemacro.fragments.ListsFragment;
import com.velvinia.simplemacro.fragments.MainFragment;
import com.velvinia.simplemacro.fragments.SetGoalFragment;
import com.velvinia.simplemacro.history.HistoryFragment;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.settings.SettingsFragment;
import com.velvinia.simplemacro.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Bundle key for the tag of the fragment on screen. It is written in onSaveInstanceState and
     * read in onCreate.
     */
    static final String KEY_CURRENT_FRAGMENT = "CURRENT_FRAGMENT";
    /**
     * Bundle key for menuItemId. A saved 0 is treated by onCreate as no selection, which
     * highlights the home item.
     */
    static final String KEY_MENU_ITEM_ID_NAVIGATION_MAIN = "MENU_ITEM_ID_NAVIGATION_MAIN";
    /**
     * Tag that showFragment last displayed. It picks the toolbar title on recreation and the
     * history date button's visibility in onResume.
     */
    private String currentFragment = "mainFragment";
    /**
     * Every tag that showFragment knows. All but the requested one are hidden on each switch, so a
     * new screen needs its tag here and its fragment added in onCreate.
     */
    private ArrayList<String> fragmentTags;
    Toolbar toolbar;
    TextView toolbarTitle;
    NavigationView navigationView;
    /**
     * Id of the highlighted drawer item, or 0 when none is recorded. onBackPressed resets it to
     * the first menu item's id.
     */
    int menuItemId;
    int lastMenuIndex = 0;
    private FrameLayout historyDateContainer;
    private FirebaseAnalytics firebaseAnalytics;

    // Ads
    AdView adView;
    int pendingAdState = 0;
    /**
     * Guards MobileAds.initialize so that it runs only on the first showAds call for this activity
     * instance.
     */
    private boolean adsInitialized = false;
    /**
     * True from the moment showAds requests a load until hideAds runs. It keeps showAds from
     * requesting twice and hideAds from acting twice.
     */
    private boolean adsShown = false;
    /**
     * Latest known ad-free state. It is written with postValue from the billing paths and observed
     * from onCreate on.
     */
    final MutableLiveData<Boolean> adFreeLiveData = new MutableLiveData<>();

    // Hiding ads
    final void hideAds() {
        if (adsShown){ // Make sure ads are showing before
            // After hiding, adsShown is false, so the next showAds call sends a new load request
            // into the same view.
            adView.setVisibility(View.GONE);
            adsShown = false;
        }
    }

    // Showing ads
    final void showAds(){

        // Initialize Mobile ads
        if (!adsInitialized){
            // The ad id comes from the ad_id_real string resource.
            MobileAds.initialize(this, getResources().getString(R.string.ad_id_real));
            adsInitialized = true;
        }

        // Load Ad if ads are not showing
        if (!adsShown){
            // Add test devices
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Requests made from the listed devices are served as test ads.
            adRequestBuilder.addTestDevice("363776373B4A52CF62CF40261E2BD958");
            adRequestBuilder.addTestDevice("D9EE431D2BE27298960C07099F7C924C");
            AdRequest adRequest = adRequestBuilder.build();
            // The listener is attached before loadAd so that it receives this request's callbacks.
            // The view's visibility is not changed in this method.
            adView.setAdListener(new AdVisibilityListener(this));
            // Load Ad
            adView.loadAd(adRequest);
            // The flag is set as soon as the request is sent, not when the ad arrives, so repeated
            // calls during loading do not start a second request.
            adsShown = true;
        }
    }

    // Refresh the ad-free status from the subscription purchases
    final void refreshAdFreeStatus(){
        // Nothing is posted while the client is not connected, so adFreeLiveData keeps whatever
        // value it had before.
        if (billingClient.isReady()){
            // Reads the cached subscription purchases. A null list counts as not owned.
            List<Purchase> subsPurchases = billingClient.queryPurchases("subs").getPurchasesList();
            boolean result = false;
            if (subsPurchases != null){
                for (Purchase purchase : subsPurchases) {
                    // Any purchase with the ad-free SKU sets the flag, and other subscriptions are
                    // ignored.
                    if (purchase.getSku().equals("com.simplemacro.adfree")){
                        result = true;
                    }
                }
            }
            // The result is delivered on the main thread. False is posted as well, so a
            // subscription missing from the list turns the flag off.
            adFreeLiveData.postValue(result);
        }
    }

    // Billing client
    BillingClient billingClient;

    // Query SKU details for the ad-free subscription
    public void purchaseAdFree(){
        boolean subscriptionSupported = false;
        // Only a response code of zero counts as subscriptions supported. Any other code shows the
        // error dialog below.
        if (billingClient.isFeatureSupported("subscriptions") == 0){
            subscriptionSupported = true;
        }

        if (subscriptionSupported){
            final List<String> skuList = new ArrayList<>();
            skuList.add("com.simplemacro.adfree"); // Add the SKU
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // The "subs" type limits the query to subscription products.
            params.setSkusList(skuList).setType("subs"); // Set list of SKUs and the subscription type
            // Start query of skuDetails
            QueryPurchasesTask queryPurchasesTask = new QueryPurchasesTask(this, params, this);
            // Runs the query at once when connected. Otherwise the task is handed to a new
            // connection attempt.
            runWhenBillingReady(queryPurchasesTask);
        }
        else{
            // Subscriptions are not supported
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Error");
            builder.setMessage("Subscriptions not supported.");
            builder.show();
        }
    }

    // Purchase response
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> list) {
        // The response code is not checked, only whether the list is non-null. A match posts true,
        // and this method never posts false, so removal of the subscription is left to
        // refreshAdFreeStatus.
        if (list != null){
            for (Purchase purchase : list) {
                if (purchase.getSku().equals("com.simplemacro.adfree")){
                    adFreeLiveData.postValue(true);
                }
            }
        }
    }

    // Activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Pressing the back button
    @Override
    public void onBackPressed() {

        // Get all the Fragments
        FragmentManager manager = getSupportFragmentManager(); // Manager

        MainFragment mainFragment = (MainFragment) manager.findFragmentByTag("mainFragment");
        HistoryFragment historyFragment = (HistoryFragment) manager.findFragmentByTag("historyFragment");
        // The settings fragment is registered under "settingFragment", without the s.
        SettingsFragment settingsFragment = (SettingsFragment) manager.findFragmentByTag("settingFragment");
        SetGoalFragment setGoalFragment = (SetGoalFragment) manager.findFragmentByTag("setGoalFragment");
        ListsFragment listsFragment = (ListsFragment) manager.findFragmentByTag("listsFragment");
        Menu menu = navigationView.getMenu(); // Get the menu

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Backpressing with menu opened
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // An open drawer absorbs the press, and no fragment changes in that case.
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            // If the set goal fragment is being shown
            if (setGoalFragment.isVisible()) {
                // The goal screen's nested screens are unwound first. Back leaves to the main
                // screen only when the child back stack is empty.
                if (setGoalFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    setGoalFragment.getChildFragmentManager().popBackStack();
                } else {
                    // Going home means showing main, checking the home item, recording its id, and
                    // giving it the regular font while the other items get the light font. This
                    // matches a fresh start in onCreate.
                    showFragment("mainFragment");
                    navigationView.setCheckedItem(R.id.nav_home); // Select the Navigation item
                    menuItemId = navigationView.getMenu().getItem(0).getItemId(); // Get the ItemId
                    setMenuItemFont(navigationView.getMenu().getItem(0), "roboto_regular");
                    for (int i =1; i <menu.size(); i++){
                        setMenuItemFont(menu.getItem(i), "roboto_light");
                    }
                }
            }
            // If the history fragment is being shown
            if (historyFragment.isVisible()) {
                // The history screen returns home by the same steps as the goal branch.
                showFragment("mainFragment");
                navigationView.setCheckedItem(R.id.nav_home); // Select the Navigation item
                menuItemId = navigationView.getMenu().getItem(0).getItemId(); // Get the ItemId
                setMenuItemFont(navigationView.getMenu().getItem(0), "roboto_regular");
                for (int i =1; i <menu.size(); i++){
                    setMenuItemFont(menu.getItem(i), "roboto_light");
                }
            }
            // Settings and lists share the same return-home path.
            if (settingsFragment.isVisible() || listsFragment.isVisible()) {
                showFragment("mainFragment");
                navigationView.setCheckedItem(R.id.nav_home); // Select the Navigation item
                menuItemId = navigationView.getMenu().getItem(0).getItemId(); // Get the ItemId
                setMenuItemFont(navigationView.getMenu().getItem(0), "roboto_regular");
                for (int i =1; i <menu.size(); i++){
                    setMenuItemFont(menu.getItem(i), "roboto_light");
                }
            }

            // The default onBackPressed method
            if (mainFragment.isVisible()){
                // showFragment's commit runs later, so when another screen was just left,
                // mainFragment is still hidden at this check and the same press does not also
                // exit.
                super.onBackPressed();
            }
        }
    }

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Super
        super.onCreate(savedInstanceState);

        // Initialize Billing Client
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // The activity itself receives purchase updates through onPurchasesUpdated.
        builder.setListener(this); // Set the listener object
        billingClient = builder.build();
        // Billing response
        BillingResponseListener billingResponse = new BillingResponseListener(this);
        // The connection result goes to BillingResponseListener. Later billing calls check isReady
        // or reconnect through runWhenBillingReady.
        billingClient.startConnection(billingResponse);

        // Setup Ad Free LiveData
        adFreeLiveData.observe(this, new BooleanStateObserver(this));

        // Setup View
        setContentView(R.layout.activity_main);
        // adView is looked up after setContentView. showAds and hideAds depend on it.
        adView = findViewById(R.id.adView);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Set currentFragment and menuItem if available
        if (savedInstanceState != null) {
            // A recreated activity resumes on the saved screen and menu item. The fragment
            // instances come back through the FragmentManager, which is why the lookups below can
            // find them.
            currentFragment = savedInstanceState.getString(KEY_CURRENT_FRAGMENT);
            menuItemId = savedInstanceState.getInt(KEY_MENU_ITEM_ID_NAVIGATION_MAIN);
        } else {
            // Fresh start: the main screen, and menuItemId 0 so that the home item is highlighted
            // below.
            currentFragment = "mainFragment";
            menuItemId = 0;
        }

        // Setup Tags
        fragmentTags = new ArrayList<>();
        // These tags must match the ones used when the fragments are added below, because
        // showFragment looks fragments up by them.
        fragmentTags.add("mainFragment");
        fragmentTags.add("historyFragment");
        fragmentTags.add("setGoalFragment");
        fragmentTags.add("settingFragment");
        fragmentTags.add("listsFragment");

        // Toolbar Setup
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface titleFont = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular);
        toolbarTitle.setTypeface(titleFont);

        // Toolbar title and elevation based on the current fragment
        switch (currentFragment) {
            case "mainFragment":
                toolbarTitle.setText("Simple Macro");
                // The main and history screens keep a flat toolbar, and the other screens get 4 dp
                // of elevation. setElevation exists only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    toolbar.setElevation(dpToPx(0.f, getApplicationContext()));
                }
                break;
            case "historyFragment":
                toolbarTitle.setText("History");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    toolbar.setElevation(dpToPx(0.f, getApplicationContext()));
                }
                break;
            case "setGoalFragment":
                toolbarTitle.setText("Goals");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    toolbar.setElevation(dpToPx(4, getApplicationContext()));
                }
                break;
            case "settingFragment":
                toolbarTitle.setText("Settings");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    toolbar.setElevation(dpToPx(4, getApplicationContext()));
                }
                break;
            case "listsFragment":
                toolbarTitle.setText("Lists");
                toolbar.setElevation(dpToPx(4, getApplicationContext()));
                break;
        }

        // Navigation Setup
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Navigate between fragments
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Setup Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button. syncState shows the icon
        // that matches the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.OpenDrawer, R.string.CloseDrawer);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Get all fragments
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each lookup returns null on a first launch and the restored instance after recreation,
        // so only missing fragments are added.
        final MainFragment mainFragment = (MainFragment) manager.findFragmentByTag("mainFragment");
        HistoryFragment historyFragment = (HistoryFragment) manager.findFragmentByTag("historyFragment");
        final SettingsFragment settingsFragment = (SettingsFragment) manager.findFragmentByTag("settingFragment");
        final SetGoalFragment setGoalFragment = (SetGoalFragment) manager.findFragmentByTag("setGoalFragment");
        final ListsFragment listsFragment = (ListsFragment) manager.findFragmentByTag("listsFragment");

        // History Fragment
        if (historyFragment == null){
            // A new history fragment starts hidden. On a first launch, main is the only fragment
            // added without a hide.
            historyFragment = new HistoryFragment();
            transaction.add(R.id.fragment_container, historyFragment, "historyFragment");
            transaction.hide(historyFragment);
        }
        // Main Fragment
        if (mainFragment == null){
            transaction.add(R.id.fragment_container, new MainFragment(), "mainFragment");
        }
        // Settings Fragment
        if (settingsFragment == null) {
            SettingsFragment settings= new SettingsFragment();
            transaction.add(R.id.fragment_container, settings, "settingFragment");
            transaction.hide(settings);
        }
        // Set Goal Fragment
        if (setGoalFragment == null) {
            SetGoalFragment setGoal= new SetGoalFragment();
            transaction.add(R.id.fragment_container, setGoal, "setGoalFragment");
            transaction.hide(setGoal);
        }

        // Lists fragment
        if (listsFragment == null){
            ListsFragment listsFrag = new ListsFragment();
            transaction.add(R.id.fragment_container, listsFrag, "listsFragment");
            transaction.hide(listsFrag);
        }
        // Screen switches never go through the back stack. onBackPressed handles the return home
        // instead.
        transaction.disallowAddToBackStack();
        // commit() is asynchronous, so on a first launch the fragments are not yet added when the
        // code below runs.
        transaction.commit();

        // Material Design Full screen
        final LinearLayout topLayout = findViewById(R.id.screen);
        StatusBarUtils.applyStatusBarPadding(this, topLayout);

        // Set the margin of the Status Margin LinearLayout in NavigationView Header
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Pushes the drawer header content below the status bar. The layout flags set above let
        // the window draw under the status bar.
        LinearLayout tempLayout = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.navigation_status_margin);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tempLayout.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        tempLayout.setLayoutParams(params);

        // History date button
        historyDateContainer = findViewById(R.id.icon_history_date);
        // On a first launch the history fragment was added hidden and its commit may not have run
        // yet. In both cases the button ends up GONE. After recreation the button follows the
        // restored fragment.
        if (
                historyFragment.isAdded() && !historyFragment.isHidden()
                ){
            historyDateContainer.setVisibility(View.VISIBLE);
        }
        else{
            historyDateContainer.setVisibility(View.GONE);
        }

        // Navigation View Item Setup
        Menu menu = navigationView.getMenu();
        // 0 means no saved selection: home is checked and given the regular font, and every other
        // item gets the light font.
        if (menuItemId == 0) {
            setMenuItemFont(menu.getItem(0), "roboto_regular");
            navigationView.setCheckedItem(R.id.nav_home);
            for (int i =1; i <menu.size(); i++){
                setMenuItemFont(menu.getItem(i), "roboto_light");
            }

        } else {
            // With a restored selection, the item whose id matches gets the regular font and every
            // other item gets the light font.
            for (int i = 0 ; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);

                if (item.getItemId() == menuItemId) {
                    setMenuItemFont(item, "roboto_regular");
                } else {
                    setMenuItemFont(item, "roboto_light");
                }
            }
        }
    }

    // DP to pixels
    public static int dpToPx(float input, Context context) {
        // applyDimension multiplies by the display density, and the cast truncates. At density
        // 2.625, 4 dp gives 10.5, which is returned as 10.
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, r.getDisplayMetrics());
    }

    // onDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the billing connection opened in onCreate.
        billingClient.endConnection();
    }

    // onResume
    @Override
    protected void onResume() {
        super.onResume();

        // Check Ad status
        refreshAdFreeStatus();

        // History date button
        if ("historyFragment".equals(currentFragment)) {
            historyDateContainer.setVisibility(View.VISIBLE);
        } else {
            historyDateContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Select the right fragment
        outState.putString(KEY_CURRENT_FRAGMENT, currentFragment);
        // menuItemId is saved as it is. onCreate treats 0 as the home item.
        outState.putInt(KEY_MENU_ITEM_ID_NAVIGATION_MAIN, menuItemId);
        super.onSaveInstanceState(outState);
    }

    static void access$3500(MainActivity activity, boolean adsAllowed) {
        // Static entry point that lets code outside this class reach the private
        // updateAdVisibility.
        activity.updateAdVisibility(adsAllowed);
    }

    // Observe the first open date when ads are allowed, otherwise hide them
    private void updateAdVisibility(boolean adsAllowed){
        if (adsAllowed){ // Ads can be shown
            // When ads are allowed, display waits on the LiveData from getFoodEntryCount.
            // FirstOpenDateObserver receives that LiveData along with the activity, and each call
            // with true registers one more observer tied to this activity's lifecycle.
            UserRepository userRepo = UserRepository.getInstance(getApplication()); // Get the repo
            final LiveData firstOpenDateLiveData = userRepo.getFoodEntryCount();
            // Observe first open date
            firstOpenDateLiveData.observe(this, new FirstOpenDateObserver(this, firstOpenDateLiveData));
        }
        else{ // Ads should not be shown, set gone
            // When no ad was requested this does nothing, because hideAds checks adsShown.
            hideAds();
        }
    }

    // BILLING METHODS
    private void runWhenBillingReady(Runnable task){
        // When connected, a null task is skipped. When a connection must be started, the task is
        // still passed to BillingCallback, even if it is null.
        if (billingClient.isReady()){ // Billing client is ready
            if (task != null){
                task.run(); // Run task
            }
        }
        else{ // Billing client isn't ready
            billingClient.startConnection(new BillingCallback(this, task));
        }
    }

    void setMenuItemFont(MenuItem menuItem, String font){
        // Checkable items get the light font, or the regular font when font is the
        // "roboto_regular" literal. Non-checkable items always get the light font, whatever font
        // says.
        if (menuItem.isCheckable()) {
            SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
            Typeface roboto_light = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_light);
            if(font == "roboto_regular"){
                roboto_light = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular);
            }
            mNewTitle.setSpan(new CustomTypefaceSpan("", roboto_light), 0, mNewTitle.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(mNewTitle);
        }
        else{
            SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
            Typeface roboto_light = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_light);
            mNewTitle.setSpan(new CustomTypefaceSpan("", roboto_light), 0, mNewTitle.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(mNewTitle);
        }
    }

    /**
     * Shows the fragment for tag and hides every other registered fragment in one transaction,
     * then records tag as currentFragment. The change appears on screen once the commit runs.
     */
    void showFragment(String tag){
        // Get FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Get FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Other ArrayList
        ArrayList otherArrayList = new ArrayList();
        // Collects every registered tag other than tag. For example, for "historyFragment" the
        // other four tags end up in the list.
        for (int i = 0; i < this.fragmentTags.size(); i++){
            String search = this.fragmentTags.get(i);
            if (search != tag){
                otherArrayList.add(search);
            }
        }

        // Show the requested fragment
        Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
        // Fragments added in onCreate are already in the container, so they only need to be shown.
        if (oldFragment.isAdded()){ // Fragment is already in the container
            fragmentTransaction.show(oldFragment);
        }
        else{ // Fragment is not in the container yet
            fragmentTransaction.add(R.id.fragment_container, oldFragment);
            fragmentTransaction.show(oldFragment);
        }

        // Setup Other fragments
        for (int i = 0; i < otherArrayList.size(); i++){

            // Tag for current fragment
            String currentTag = (String) otherArrayList.get(i);
            Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);

            // Hide the current fragment
            fragmentTransaction.hide(currentFragment);
        }

        // History button container
        if (tag == "historyFragment") {
            // The history date button is visible only while the history screen is the one chosen.
            historyDateContainer.setVisibility(View.VISIBLE);
        } else {
            historyDateContainer.setVisibility(View.GONE);
        }

        // Commit the transaction and set the currentFragment to the new current fragment
        fragmentTransaction.commit();
        // currentFragment is updated right after commit, so onSaveInstanceState and onResume see
        // the new screen even before the transaction runs.
        currentFragment = tag;
    }
}
