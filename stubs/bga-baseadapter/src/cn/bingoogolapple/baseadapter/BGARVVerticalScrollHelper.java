// Stand-in for library BGABaseAdapter, written from the callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a vertical list (LinearLayoutManager) to a row so that the row's top sits just below the
 * pinned category bar, whose height the delegate gives.
 */
public class BGARVVerticalScrollHelper {
    private final RecyclerView mDataRv;
    private final SimpleDelegate mDelegate;

    private BGARVVerticalScrollHelper(RecyclerView recyclerView, SimpleDelegate delegate) {
        mDataRv = recyclerView;
        mDelegate = delegate;
    }

    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, SimpleDelegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView, delegate);
    }

    public int findFirstVisibleItemPosition() {
        return ((LinearLayoutManager) mDataRv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(mDataRv.getContext()) {
            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return mDelegate.getCategoryHeight() - view.getTop();
            }
        };
        scroller.setTargetPosition(position);
        mDataRv.getLayoutManager().startSmoothScroll(scroller);
    }

    public static class SimpleDelegate {
        public int getCategoryHeight() {
            return 0;
        }
    }
}
