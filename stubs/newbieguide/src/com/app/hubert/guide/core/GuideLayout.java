// Stand-in for library NewbieGuide 2.x, written from the callers.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * One guide page: a dimmed background with holes at the highlighted views, and the page's layout
 * on top. A tap anywhere asks the controller for the next page.
 */
public class GuideLayout extends FrameLayout {
    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final GuidePage guidePage;
    private final Path holes = new Path();

    GuideLayout(Context context, GuidePage guidePage, Controller controller) {
        super(context);
        this.guidePage = guidePage;
        setWillNotDraw(false);
        if (guidePage.getLayoutResId() != 0) {
            inflate(context, guidePage.getLayoutResId(), this);
        }
        // Every tap moves on in this stub; NewbieGuide does so only for pages left
        // everywhere-cancelable, its default.
        setOnClickListener(v -> controller.showNextPage());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] origin = new int[2];
        getLocationInWindow(origin);
        holes.reset();
        for (HighLight highLight : guidePage.getHighLights()) {
            View view = highLight.getView();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int padding = highLight.getPadding();
            RectF rect = new RectF(location[0] - origin[0] - padding, location[1] - origin[1] - padding,
                    location[0] - origin[0] + view.getWidth() + padding, location[1] - origin[1] + view.getHeight() + padding);
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                holes.addCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, Path.Direction.CW);
            } else {
                holes.addRoundRect(rect, highLight.getRound(), highLight.getRound(), Path.Direction.CW);
            }
        }
        canvas.save();
        canvas.clipOutPath(holes);
        // The dim color is fixed here; NewbieGuide uses a page's own background color when one is
        // set.
        canvas.drawColor(BACKGROUND_COLOR);
        canvas.restore();
    }
}
