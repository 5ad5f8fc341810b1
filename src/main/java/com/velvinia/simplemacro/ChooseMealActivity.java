/*
 * Food-picking screen with a search field and a ViewPager holding a single favourites page. That
 * page is a ChooseMealFragment, which gets the target date through its arguments. onCreate
 * resolves the date, inflates the binding and loads the fonts. It then sets up the toolbar,
 * search, pager and tabs in that order. The keyboard stays open or is hidden according to the
 * OpenKeyboardAtSearchView preference. Tab selection, the search action key and text changes go to
 * MealTabSelectionListener, SearchEditorActionListener and SearchTextWatcher.
 */
package com.velvinia.simplemacro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velvinia.simplemacro.binding.ChooseMealBindingBase;
import com.velvinia.simplemacro.favorites.ChooseMealFragment;
import com.velvinia.simplemacro.util.KeyboardUtil;
import com.velvinia.simplemacro.util.StatusBarUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class ChooseMealActivity extends AppCompatActivity {
  private Typeface regularFont, lightFont, mediumFont;
  private ViewPager viewPager;
  private String date;
  private RelativeLayout tabContainer;
  private TextView favoritesTab;

  ChooseMealBindingBase binding;

  /**
   * Sets the favourites title's text, font, size, colour and centring. regularFont must already be
   * loaded, which onCreate does before setupTabs runs.
   */
  private void styleTabTitle(TextView tab1, TextView tab2, TextView tab3, TextView tab4, TextView tab5, TextView tab6) {
    tab1.setTypeface(regularFont);
    tab1.setText("FAVORITES");
    tab1.setTextColor(getResources().getColor(R.color.white));
    tab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tab1.setTextColor(getResources().getColor(R.color.white));
    tab1.setGravity(Gravity.CENTER_HORIZONTAL);
  }

  private void setupTabs(ViewPager viewPager) {

    // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
    // already be set. getTabAt(0) below depends on that first tab existing.
    binding.tabLayout.setupWithViewPager(viewPager);

    favoritesTab = new TextView(getApplicationContext());

    TextView tab2 = new TextView(getApplicationContext());
    TextView tab3 = new TextView(getApplicationContext());
    TextView tab4 = new TextView(getApplicationContext());
    TextView tab5 = new TextView(getApplicationContext());
    TextView tab6 = new TextView(getApplicationContext());
    styleTabTitle(favoritesTab, tab2, tab3, tab4, tab5, tab6);

    tabContainer = new RelativeLayout(getApplicationContext());

    tabContainer.addView(favoritesTab);
    tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);

    // Replaces the default tab title with the styled view wrapped in a centred container.
    binding.tabLayout.getTabAt(0).setCustomView(tabContainer);

    binding.tabLayout.addOnTabSelectedListener(new MealTabSelectionListener(this, viewPager));
  }

  private void setupSearch() {
    binding.foodSearchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    // Clears the query, refocuses the field and asks for the keyboard; SHOW_IMPLICIT requests it
    // without forcing it.
    binding.cancelSearchButton.setOnClickListener(v -> {
      binding.foodSearchEditText.setText("");
      binding.foodSearchEditText.requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(binding.foodSearchEditText, InputMethodManager.SHOW_IMPLICIT);
    });
    binding.foodSearchEditText.addTextChangedListener(new SearchTextWatcher(this));
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
    // Pads the layout below the status bar. onCreate later lays the window out full screen, so
    // content would otherwise sit under the bar.
    StatusBarUtils.applyStatusBarPadding(this, binding.chooseMealLayout);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a "date" extra the screen falls back to DateTime.now().toString(). The string is passed on
    // to the fragment unchanged.
    if (getIntent().getStringExtra("date") == null) {
      date = DateTime.now().toString();
    } else {
      date = getIntent().getStringExtra("date");
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_meal);

    lightFont = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_light);
    regularFont = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular);
    mediumFont = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_medium);

    setupToolbar();
    setupSearch();
    viewPager = (ViewPager) findViewById(R.id.view_pager);

    setupViewPager(viewPager);
    setupTabs(viewPager);

    // Focus is always requested here and is undone below when the preference is off.
    binding.foodSearchEditText.requestFocus();


    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

    // A missing preference reads as false here, which hides the keyboard; Application seeds this
    // key to true.
    if (!sharedPreferences.getBoolean("OpenKeyboardAtSearchView", false)) {
      binding.foodSearchEditText.clearFocus();
      KeyboardUtil.hideKeyboard(this, binding.getRoot());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      this.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * The screen's date string goes to the fragment unchanged as its "date" argument. With one
   * fragment added, the pager has a single page at position 0.
   */
  private void setupViewPager(ViewPager viewPager) {
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
    Fragment fragment;

    // Generate the fragment
    Bundle b1 = new Bundle();
    fragment = new ChooseMealFragment();
    b1.putString("date", date);
    fragment.setArguments(b1);

    adapter.addFragment(fragment, "FAVORITES");
    viewPager.setAdapter(adapter);
  }

  /**
   * fragments and titles are parallel lists that addFragment keeps aligned by index, so getItem(i)
   * and getPageTitle(i) describe the same page.
   */
  private class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }

}
