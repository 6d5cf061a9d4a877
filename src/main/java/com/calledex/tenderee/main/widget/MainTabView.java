/*
 * Builds one bottom-navigation tab from an inflated icon-and-label layout, picking its icon and
 * text from the view's tag, "0" to "3". The constructor fills the tab through initView, and
 * setSelected later swaps the icon for the same tag between its selected and unselected images and
 * restyles the label.
 */
package com.calledex.tenderee.main.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calledex.tenderee.main.R;

public class MainTabView extends FrameLayout {
    private ImageView tabImage;
    private TextView tabText;

    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        // Inflated with a null parent and then added, so the layout's root gets this FrameLayout's
        // default layout params instead of the ones declared in its XML.
        addView(View.inflate(context, R.layout.main_tab_view, null));
        tabImage = findViewById(R.id.tab_image);
        tabText = findViewById(R.id.tab_text);
        // The tag must be set, usually in layout XML, because toString is called on it. A tag
        // outside "0" to "3" keeps the inflated layout's own icon and text.
        switch (getTag().toString()) {
            case "0":
                tabImage.setImageResource(R.mipmap.main_icon_unselected_home);
                tabText.setText("首页");
                break;
            case "1":
                tabImage.setImageResource(R.mipmap.main_icon_unselected_org);
                tabText.setText("我的单位");
                break;
            case "2":
                tabImage.setImageResource(R.mipmap.main_icon_unselected_platform);
                tabText.setText("互连平台");
                break;
            case "3":
                tabImage.setImageResource(R.mipmap.main_icon_unselected_my);
                tabText.setText("我的");
                break;
        }
    }

    @Override
    public void setSelected(boolean isSelected) {

        // Uses the same tag keys as initView. For example, tag "2" with isSelected true shows
        // main_icon_selected_platform.
        switch (getTag().toString()) {
            case "0":
                tabImage.setImageResource(isSelected ? R.mipmap.main_icon_selected_home : R.mipmap.main_icon_unselected_home);
                break;
            case "1":
                tabImage.setImageResource(isSelected ? R.mipmap.main_icon_selected_org : R.mipmap.main_icon_unselected_org);
                break;
            case "2":
                tabImage.setImageResource(isSelected ? R.mipmap.main_icon_selected_platform : R.mipmap.main_icon_unselected_platform);
                break;
            case "3":
                tabImage.setImageResource(isSelected ? R.mipmap.main_icon_selected_my : R.mipmap.main_icon_unselected_my);
                break;
        }
        if (isSelected) {
            // setTextAppearance(int) exists only from API 23, so older devices use the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tabText.setTextAppearance(R.style.HomeTabTextAppearance);
            } else {
                //noinspection deprecation
                tabText.setTextAppearance(getContext(), R.style.HomeTabTextAppearance);
            }
        } else {
            // The unselected branch sets only the text colour. Any other attributes from
            // HomeTabTextAppearance stay as they were last applied.
            tabText.setTextColor(getContext().getResources().getColor(R.color.col_666));
        }
    }
}
