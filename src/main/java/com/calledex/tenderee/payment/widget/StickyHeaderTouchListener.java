package com.calledex.tenderee.payment.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

/**
 * Reports taps on the sticky month headers of an order list.
 */
public class StickyHeaderTouchListener extends StickyRecyclerHeadersTouchListener {

    public StickyHeaderTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        super(recyclerView, decoration);
    }
}
