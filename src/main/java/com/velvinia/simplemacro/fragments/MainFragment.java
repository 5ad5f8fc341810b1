package com.velvinia.simplemacro.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.TabLayoutBinding;

/**
 * Displays the ViewPager on the activity. The ViewPager displays the other
 * fragments as pages/cards that can be swiped. The fragment for this layout
 * provides an adapter for the ViewPager to build each page from the different
 * fragments.
 * <p>
 * This fragment also customizes the TabLayout used to represent the pages on
 * the ViewPager.
 */

public class MainFragment extends androidx.fragment.app.Fragment {
  /**
   * Package-private so that TabSelectionListener can switch pages through it.
   */
  ViewPager viewPager;
  private Context context;

  private TextView homeTab;
  private Typeface typeface;
  private TabLayoutBinding binding;
  private RelativeLayout homeTabContainer;
  private MainPagerAdapter pagerAdapter;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    context = getContext();

    // Bind fragment layout
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
    View rootView = binding.getRoot();

    typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.roboto_regular);

    // Setup ViewPager adapter to add all view pages

    pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
    viewPager = binding.viewPager;
    viewPager.setAdapter(pagerAdapter);
    // With three pages, a limit of 2 keeps every page alive, so moving between tabs does not
    // recreate Home or Stats.
    viewPager.setOffscreenPageLimit(2);

    // Add listener to the ViewPager
    PageFocusListener listener = new PageFocusListener(this, rootView);
    viewPager.addOnPageChangeListener(listener);

    // Link ViewPager to TabLayout
    binding.tabLayout.setupWithViewPager(viewPager);

    // Custom tabs
    homeTab = new TextView(context);
    TextView addEntryTab = new TextView(context);
    TextView statsTab = new TextView(context);
    styleTabs(homeTab, addEntryTab, statsTab);

    // Only HOME gets a RelativeLayout wrapper; TabSelectionListener checks for it to reach the
    // TextView inside.
    homeTabContainer = new RelativeLayout(context);
    homeTabContainer.addView(homeTab);
    homeTabContainer.setGravity(Gravity.CENTER_HORIZONTAL);

    // This has to follow the tab layout's link to the three-page adapter, which builds the tabs
    // indexed 0 to 2 that receive these views.
    binding.tabLayout.getTabAt(0).setCustomView(homeTabContainer);
    binding.tabLayout.getTabAt(1).setCustomView(addEntryTab);
    binding.tabLayout.getTabAt(2).setCustomView(statsTab);


    binding.tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));

    return rootView;
  }

  /**
   * Sets the default title and removes the elevation of the toolbar when the
   * fragment is not hidden.
   *
   * @param hidden Whether the fragment is hidden or shown.
   */

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    if (!hidden) {
      TextView toolbarTitle = (TextView) getActivity()
              .findViewById(R.id.toolbar_title);
      Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

      toolbarTitle.setText("Simple Macro");
      // View.setElevation exists only from API 21, so older devices keep the toolbar's elevation.
      if (Build.VERSION.SDK_INT >= 21) {
        toolbar.setElevation(dpToPx(0f, getActivity()));
      }
    }
  }

  /**
   * Converts density-independent pixels to pixels. The number of pixels
   * corresponding to "dp" depends on different factors.
   *
   * @param dps     Density-independent pixels.
   * @param context Provides context to access resources. Used to determine
   *                the device's screen density.
   * @return pixels.
   */

  public static int dpToPx(float dps, Context context) {
    // The cast truncates. At density 2.0, 1.5 dp gives 3 px, but 1.3 dp gives 2 px (2.6 cut down).
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dps, context.getResources().getDisplayMetrics());
  }

  private void styleTabs(TextView tab1, TextView tab2, TextView tab3) {
    tab1.setText("HOME");
    tab1.setTypeface(typeface);
    tab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    tab2.setText("ADD ENTRY");
    tab2.setTypeface(typeface);
    tab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    tab3.setText("STATS");
    tab3.setTypeface(typeface);
    tab3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    // HOME starts white as the first selected tab. The others start in the unselected color that
    // TabSelectionListener animates back to.
    tab1.setTextColor(getResources().getColor(R.color.white));
    tab2.setTextColor(getResources().getColor(R.color.darkbackgroundSecondaryText));
    tab3.setTextColor(getResources().getColor(R.color.darkbackgroundSecondaryText));

    tab1.setGravity(Gravity.CENTER_HORIZONTAL);
    tab2.setGravity(Gravity.CENTER_HORIZONTAL);
    tab3.setGravity(Gravity.CENTER_HORIZONTAL);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Go back to the first page when either request returns OK
    if (requestCode == 842
            && resultCode == Activity.RESULT_OK) {
      // Both request codes 842 and 843 return to page 0, and only on RESULT_OK; any other result
      // leaves the page as it is.
      viewPager.setCurrentItem(0);
    }

    if (requestCode == 843
            && resultCode == Activity.RESULT_OK) {
      viewPager.setCurrentItem(0);
    }
  }

  /**
   * Adapter class to fill the ViewPager with the three main fragments: Home,
   * Quick Add, and Stats.
   */

  private class MainPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public MainPagerAdapter(androidx.fragment.app.FragmentManager fm) {
      super(fm);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int index) {
      // Indices outside 0 to 2 give null, so this switch and the count of 3 below must change
      // together.
      switch (index) {
        case 0:
          return new HomeFragment();
        case 1:
          return new FragmentQuickAdd();
        case 2:
          return new StatsFragment();
      }
      return null;
    }

    @Override
    public int getCount() {
      // Must match the cases in c and the three custom tab views set up in MainFragment.
      return 3;
    }

  }
}
