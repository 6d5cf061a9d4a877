/*
 * Renders filter groups as list rows, each hosting a nested RecyclerView of options whose
 * selection behaviour is picked per group from the bean's flags. convert builds a fresh child
 * adapter and layout manager on every bind and hands it the group's option list, so selection
 * state lives in each option's isSelectedPreview flag rather than in the adapters. The three child
 * adapters share SealFilterChildAdapter, which binds the label and routes row taps to onItemClick.
 * The all-platform callback sits in a static field, so it is shared by every instance and is also
 * fired from the record adapter.
 */
package com.calledex.tenderee.common.mvp.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.util.DrawableUtils;

public class SealFilterAdapter extends BaseQuickAdapter<FilterConditionBean, BaseViewHolder> {

    /**
     * Static, so setting it through any instance replaces it for all instances, and it stays
     * referenced until replaced.
     */
    public static OnAllPlatformClickListener allPlatformListener;

    public SealFilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConditionBean item) {
        helper.setText(R.id.tv_type_name, item.desc);

        RecyclerView rvChild = helper.getView(R.id.rv_filter_child);
        BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> adapter;
        // isRecord is checked before isRadio, so a group with both flags gets the record adapter;
        // a group with neither gets a one-column multi-select list.
        if (item.isRecord) {
            rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new RecordFilterAdapter();
        } else if (item.isRadio) {
            rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new SealFilterChildRadioAdapter();
        } else {
            rvChild.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new SealFilterChildMultipleAdapter();
        }

        // The all-platform button shows only when isOpenAll is true; the click handler reads the
        // static field at click time, so a listener set after binding still fires.
        helper.setGone(R.id.btn_all_platform, item.isOpenAll);
        helper.getView(R.id.btn_all_platform).setOnClickListener(v -> {
            if (allPlatformListener != null) {
                allPlatformListener.onAllPlatformClick();
            }
        });

        rvChild.setAdapter(adapter);
        adapter.setNewData(item.list);
    }

    public void setAllPlatformListener(OnAllPlatformClickListener allPlatformListener) {
        SealFilterAdapter.allPlatformListener = allPlatformListener;
    }

    public interface OnAllPlatformClickListener {
        void onAllPlatformClick();
    }

    public static abstract class SealFilterChildAdapter extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {

        public SealFilterChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            helper.setText(R.id.tv_filter_name, item.typeValue);
            helper.itemView.setOnClickListener(view -> onItemClick(helper, item));
        }

        abstract void onItemClick(BaseViewHolder helper, FilterConditionBean.ListBean item);
    }

    public static class RecordFilterAdapter extends SealFilterChildAdapter {

        public RecordFilterAdapter() {
            super(R.layout.item_filter_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            helper.itemView.setSelected(item.isSelectedPreview);
        }

        @Override
        void onItemClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            // Tapping the option labelled exactly 人名章 changes no selection; it only forwards to
            // the all-platform listener.
            if (item.typeValue.equals("人名章")) {
                if (allPlatformListener != null) {
                    allPlatformListener.onAllPlatformClick();
                }
            } else {
                // 取反
                item.isSelectedPreview = !item.isSelectedPreview;
                // 如果不存在全部选中状态
                if (getData().size() > 0 && !"all".equals(getData().get(0).type)) {
                    notifyDataSetChanged();
                    return;
                }

                // Tapping all clears every other entry, whether all itself was just turned on or
                // off.
                if ("all".equals(item.type)) {
                    for (FilterConditionBean.ListBean listBean : getData()) {
                        if (!listBean.type.equals(item.type)) {
                            listBean.isSelectedPreview = false;
                        }
                    }
                } else {
                    // Example with entries all, A, B where A is on: tapping B turns it on, every
                    // non-all entry is now on, so all becomes selected and A and B are cleared. If
                    // only B ends up on, all is set false, which also deselects all when a
                    // specific entry is picked while all was on.
                    boolean isAllSel = true;
                    for (FilterConditionBean.ListBean listBean : getData()) {
                        if (!listBean.type.equals("all") && !listBean.isSelectedPreview) {
                            isAllSel = false;
                        }
                    }
                    for (FilterConditionBean.ListBean listBean : getData()) {
                        if (listBean.type.equals("all")) {
                            listBean.isSelectedPreview = isAllSel;
                        } else {
                            if (isAllSel) {
                                listBean.isSelectedPreview = false;
                            }
                        }
                    }
                }

                notifyDataSetChanged();
            }
        }
    }


    public static class SealFilterChildMultipleAdapter extends SealFilterChildAdapter {

        public SealFilterChildMultipleAdapter() {
            super(R.layout.item_filter_muliple);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            ImageView imageView = helper.getView(R.id.iv_mark);
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
            DrawableUtils.tintDrawable(mContext, drawable, R.color.zzColorPrimary);
            imageView.setImageDrawable(drawable);
            helper.setVisible(R.id.iv_mark, item.isSelectedPreview);
        }

        @Override
        void onItemClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            // Only the tapped row is redrawn, since no other entry changes.
            item.isSelectedPreview = !item.isSelectedPreview;
            notifyItemChanged(helper.getAdapterPosition());
        }
    }

    public static class SealFilterChildRadioAdapter extends SealFilterChildAdapter {

        public SealFilterChildRadioAdapter() {
            super(R.layout.item_filter_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            super.convert(helper, item);
            helper.itemView.setSelected(item.isSelectedPreview);
        }

        @Override
        void onItemClick(BaseViewHolder helper, FilterConditionBean.ListBean item) {
            // Every entry of a different type is cleared before the tapped one toggles, so at most
            // one type stays on and tapping the selected entry again leaves none selected.
            for (FilterConditionBean.ListBean listBean : getData()) {
                if (!listBean.type.equals(item.type)) {
                    listBean.isSelectedPreview = false;
                }
            }

            item.isSelectedPreview = !item.isSelectedPreview;
            notifyDataSetChanged();
        }
    }
}
