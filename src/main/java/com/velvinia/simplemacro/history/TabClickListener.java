package com.velvinia.simplemacro.history;

import android.view.View;

import com.velvinia.simplemacro.history.TabLayoutAdapter.TabViewHolder;

class TabClickListener implements View.OnClickListener {
    final TabViewHolder holder;
    final TabLayoutAdapter adapter;

    TabClickListener(TabViewHolder holder, TabLayoutAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Tapping a tab passes this holder's getAdapterPosition() to setCurrentItem on the pager from getViewPager().
        adapter.getViewPager().setCurrentItem(holder.getAdapterPosition());
    }
}
