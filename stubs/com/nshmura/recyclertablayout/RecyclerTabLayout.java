// Stand-in for RecyclerTabLayout (com.nshmura.recyclertablayout): a horizontal RecyclerView of tabs
// that follows a ViewPager, telling its adapter which tab is current and scrolling to it.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {

    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() { return viewPager; }

        public int getCurrentIndicatorPosition() { return currentIndicatorPosition; }

        public void setCurrentIndicatorPosition(int position) { currentIndicatorPosition = position; }
    }

    private final LinearLayoutManager layoutManager;
    private ViewPager viewPager;
    private Adapter<?> adapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showTab(position, false);
        }
    };

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    /** Follows the pager's page changes; the tabs come from setUpWithAdapter. */
    public void setUpWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
    }

    /** Shows the adapter's tabs and follows the adapter's pager. */
    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        if (adapter.getViewPager() != viewPager) setUpWithViewPager(adapter.getViewPager());
        setAdapter(adapter);
        showTab(viewPager.getCurrentItem(), false);
    }

    /** Moves the pager (when there is one) to the position and marks and shows that tab. */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
            position = viewPager.getCurrentItem();
        }
        showTab(position, smoothScroll);
    }

    /** Once the strip has a width (on first showing), centres the current tab as the library does. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (adapter != null && oldw == 0) post(() -> showTab(adapter.getCurrentIndicatorPosition(), false));
    }

    private void showTab(int position, boolean smoothScroll) {
        if (adapter == null) return;
        adapter.setCurrentIndicatorPosition(position);
        adapter.notifyDataSetChanged();
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            View tab = layoutManager.findViewByPosition(position);
            int tabWidth = tab != null ? tab.getWidth() : 0;
            layoutManager.scrollToPositionWithOffset(position, (getWidth() - tabWidth) / 2);
        }
    }
}
