/*
 * Feeds a RecyclerTabLayout with one text tab per ViewPager page, each titled from the pager's
 * adapter. Every bind fades the tab at the indicator position to opaque white and every other tab
 * to translucent white. The fades are run by per-holder ValueAnimators whose update listeners set
 * the title color. tabColors records the last target color for each position, so the next fade
 * starts from that color. Clicking a tab moves the pager through TabClickListener.
 */
package com.velvinia.simplemacro.history;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvinia.simplemacro.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.HashMap;

public class TabLayoutAdapter extends RecyclerTabLayout.Adapter<TabLayoutAdapter.TabViewHolder> {

    /**
     * Captured once in the constructor, so the ViewPager must already have its adapter set, since
     * getItemCount and onBindViewHolder read from this reference.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Shared by all holders and reloaded each time onCreateViewHolder runs.
     */
    private Typeface typeface;
    /**
     * Maps a layout position to the last color recorded for its tab, and outlives any single
     * holder.
     */
    private HashMap<Integer, Integer> tabColors;

    public TabLayoutAdapter(ViewPager viewPager) {
        // The base adapter keeps the ViewPager, which getViewPager later returns for tab clicks.
        super(viewPager);
        pagerAdapter = viewPager.getAdapter();
        tabColors = new HashMap<>();
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, final int position) {
        // The typeface is loaded in the holder-creating onCreateViewHolder(), and that always runs before a holder
        // is bound, so it is set by now.
        holder.titleView.setText(pagerAdapter.getPageTitle(position));
        // Size is given in sp, so it follows the user's font scale.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.titleView.setTypeface(typeface);

        // The tab at position getCurrentIndicatorPosition() fades to opaque white. All others fade to white at alpha 0xb3,
        // which is 179 of 255, about 70%.
        if (position == getCurrentIndicatorPosition())
        {
            // The animate call reads getTabColor before setTabColor stores the new target, so the
            // fade starts from the color last stored for this position; swapping the two calls
            // would make start and end equal.
            holder.animateToSelected();  //cancels any existing animation and
                            // starts the smooth color fill animation
            holder.setTabColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            holder.animateToUnselected();
            holder.setTabColor(Color.parseColor("#b3FFFFFF"));
        }

    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tablayout_tab, parent, false);
        typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One tab per pager page.
        return pagerAdapter.getCount();
    }

    /**
     * An inner class, not static, so each holder can read and write the adapter's tabColors.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        private ValueAnimator selectAnimator; //animator for the smooth color fill
        private ValueAnimator unselectAnimator;

        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView
                    .findViewById(R.id.custom_tablayout_title);
            // The listener is attached once per holder and reads the position only at click time,
            // so it stays correct when the holder is reused.
            itemView.setOnClickListener(new TabClickListener(this, TabLayoutAdapter.this));
        }

        public int getTabColor() {
            // A position with no recorded color defaults to the unselected color, so a first-time
            // selection fades up from it.
            if(tabColors.get(getLayoutPosition()) != null) {
                return tabColors.get(getLayoutPosition());
            } else {
                return Color.parseColor("#b3ffffff");
            }
        }

        public void animateToSelected() {
            // Stops both animators first, so two animations never drive this title's color at
            // once.
            cancelSelectAnimator();
            cancelUnselectAnimator();
            Integer colorFrom = getTabColor();
            Integer colorTo = Color.parseColor("#FFFFFF");
            // ArgbEvaluator blends each channel on its own: at an evaluated fraction of 0.5, alpha
            // goes from 0xb3 (179) toward 0xff (255) and reaches 217 (0xd9).
            selectAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    colorFrom, colorTo);
            selectAnimator
                    .addUpdateListener(new ToSelectedColorListener(TabViewHolder.this));
            selectAnimator.addListener(new SelectAnimatorListener(TabViewHolder.this));
            selectAnimator.setInterpolator(new DecelerateInterpolator());
            // Same 240 ms decelerating fade as the unselect animation.
            selectAnimator.setDuration(240);
            selectAnimator.start();
        }

        public void animateToUnselected() {
            cancelSelectAnimator();
            cancelUnselectAnimator();

            Integer colorFrom = getTabColor();
            Integer colorTo = Color.parseColor("#b3ffffff");
            unselectAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    colorFrom, colorTo);
            unselectAnimator
                    .addUpdateListener(new ToUnselectedColorListener(TabViewHolder.this));
            unselectAnimator.addListener(new UnselectAnimatorListener(TabViewHolder.this));
            unselectAnimator.setInterpolator(new DecelerateInterpolator());
            unselectAnimator.setDuration(240);
            unselectAnimator.start();

        }

        public void cancelSelectAnimator() {

            // Null until the first animateToSelected call on this holder.
            if (selectAnimator != null) {
                selectAnimator.cancel();
                selectAnimator.end();
            }
        }

        public void cancelUnselectAnimator() {

            if (unselectAnimator != null) {
                unselectAnimator.cancel();
                unselectAnimator.end();
            }
        }

        public void setTabColor(int color) {
            // Keyed by getLayoutPosition() in the adapter-wide map, so the color survives holder reuse for that
            // position.
            tabColors.put(getLayoutPosition(), color);
        }

    }
}
