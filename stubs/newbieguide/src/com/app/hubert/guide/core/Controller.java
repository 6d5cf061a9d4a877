// Stand-in for library NewbieGuide 2.x, written from the callers.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

/**
 * Shows a guide's pages one after another over the activity's content; a tap anywhere moves on to
 * the next page, and after the last one the guide is removed.
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";

    private final Builder builder;
    private FrameLayout parent;
    private GuideLayout currentLayout;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /**
     * Does nothing when the label's guide was shown before. The first page is added once the
     * content has been laid out, so the highlights have their places.
     */
    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(builder.label, false)) {
            return;
        }
        parent = builder.activity.findViewById(android.R.id.content);
        parent.post(() -> {
            showGuidePage(0);
            sp.edit().putBoolean(builder.label, true).apply();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        });
    }

    public void remove() {
        if (currentLayout != null) {
            parent.removeView(currentLayout);
            currentLayout = null;
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showGuidePage(int index) {
        current = index;
        currentLayout = new GuideLayout(builder.activity, builder.guidePages.get(index), this);
        parent.addView(currentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    void showNextPage() {
        if (current + 1 < builder.guidePages.size()) {
            parent.removeView(currentLayout);
            showGuidePage(current + 1);
        } else {
            remove();
        }
    }
}
