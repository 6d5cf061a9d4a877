/*
 * Shows search results with a name, a rounded avatar and a checkbox that works as a one-shot
 * button. A tap that leaves the box checked unchecks it again at once and passes the item's image
 * URL, with spaces stripped, to OnImageClickListener. setListener must be called before the first
 * tap.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterInvitationSearch extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    private OnImageClickListener listener;

    public AdapterInvitationSearch(List<MemberBean> data) {
        super(R.layout.item_search_invitation, data);
        new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        helper.setText(R.id.name, item.userName);
        GlideImageHelper.loadRoundedImage(mContext, item.headerUrl, R.mipmap.icon_member_header, helper.getView(R.id.header));
        CheckBox checkBox = helper.getView(R.id.check);
        // The checkbox toggles itself before onClick runs, so isChecked true means it went from
        // unchecked to checked. Resetting it keeps the box unchecked, so each tap fires the
        // callback once.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // replaceAll takes a regex; a single space removes every space character but
                    // leaves tabs and other whitespace.
                    listener.onImageClicked(item.imgUrl.replaceAll(" ", ""));
                }
            }
        });

    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

}
