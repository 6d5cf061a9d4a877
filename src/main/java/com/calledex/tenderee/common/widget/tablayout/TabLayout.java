/*
 * A horizontal bar of text tabs, each a TextView stretched to equal width by weight 1. addTab
 * gives a tab its index, adds its view and, while nothing is selected, selects it. Clicks and
 * direct calls both go through selectTab, which restyles the old and new tab and notifies
 * listeners in order: unselected, then selected, or reselected alone.
 */
package com.calledex.tenderee.common.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs. The first tab added is selected; tapping a tab selects it and
 * tells the listeners (reselected when it already was).
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Null only until the first addTab.
     */
    private Tab selectedTab;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        private final TextView view;
        /**
         * Stays -1 until addTab gives the tab its index.
         */
        private int position = -1;

        Tab(Context context) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setOnClickListener(v -> selectTab(this));
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    public void addTab(Tab tab) {
        // Set before the add, so the first tab is 0, the second 1, and so on.
        tab.position = tabs.size();
        tabs.add(tab);
        // Width 0 with weight 1 shares the row equally, so three tabs get a third each.
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateStyle(tab, false);
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        // An out-of-range index gives null, not an exception.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        if (tab == selectedTab) {
            // Loops over a copy, so a listener may add listeners while it is being called without
            // breaking the iteration.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        // The field changes before any callback, so a listener that selects another tab starts
        // from the new state.
        selectedTab = tab;
        if (old != null) {
            updateStyle(old, false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        updateStyle(tab, true);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    private void updateStyle(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.zzColorPrimary : R.color.col_666));
        tab.view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
