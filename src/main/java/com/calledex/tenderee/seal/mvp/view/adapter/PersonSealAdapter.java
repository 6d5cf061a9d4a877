/*
 * Binds each personal seal to a card with its image, shown over a white placeholder, and its type.
 * The delete button is registered as a child click, so taps on it reach the item-child click
 * listener set on the adapter rather than being handled here.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealOrgBean;

public class PersonSealAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {


    public PersonSealAdapter() {
        super(R.layout.seal_item_person_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext, item.getSealImageUrl(), (ImageView) helper.getView(R.id.iv_seal_image), R.color.white);
        helper.setText(R.id.tv_sign_type, item.getSealTypeDesc());
        // Only registers the view id; the listener that acts on the tap is set on the adapter from
        // outside.
        helper.addOnClickListener(R.id.btn_del_sign);
    }
}
