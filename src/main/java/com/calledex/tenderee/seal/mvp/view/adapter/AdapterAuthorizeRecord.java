/*
 * Binds each authorization record to a row showing the person's name, avatar and validity period.
 * Depending on the audit status, the row also shows either a take-back button or an
 * already-taken-back label. Tapping take-back opens a centred confirmation dialog built by
 * showTakeBackDialog. Confirming passes the record's authorizeId to the TakeBackListener given
 * through setTakeBackListener, then closes the dialog. The adapter changes no data itself; the
 * listener decides what a take-back does.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SignAuditBean;

public class AdapterAuthorizeRecord extends BaseQuickAdapter<SignAuditBean, BaseViewHolder> {

    /**
     * Read only when the dialog's confirm button is pressed, not when a row is bound.
     */
    private TakeBackListener takeBackListener;

    public AdapterAuthorizeRecord() {
        super(R.layout.item_authorize_record);
    }

    //收回对话框
    private void showTakeBackDialog(String authorizeId) {
        SYDialog.Builder builder = new SYDialog.Builder(mContext);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_default);
        // The builder inflates the dialog layout and hands it to this callback, which sets the tip
        // text and wires both buttons; authorizeId is captured so confirm reports the row that was
        // tapped.
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {

                TextView content = view.findViewById(R.id.tv_content);
                content.setText(R.string.seal_takeback_tips);

                (view.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener runs before dismiss, so the id is delivered even though the
                        // dialog closes right after.
                        takeBackListener.onTakeBack(authorizeId);
                        dialog.dismiss();
                    }
                });
                (view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });
        builder.setGravity(Gravity.CENTER);
        // The back key closes the dialog but a touch outside it does not, so only the buttons or
        // back can end it.
        builder.setCancelable(true);
        builder.setCancelableOutSide(false);
        // Dialog width is 0.8 of the screen width.
        builder.setScreenWidthP(Float.parseFloat("0.8"));
        builder.show();
    }

    @Override
    protected void convert(BaseViewHolder helper, SignAuditBean item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item != null) {
            TextView name = helper.getView(R.id.name);
            final TextView takeBack = helper.getView(R.id.takeBack);
            final TextView alreadyTakeBack = helper.getView(R.id.tv_already_take_back);
            TextView date = helper.getView(R.id.date);
            ImageView img = helper.getView(R.id.header);
            name.setText(item.realName);
            date.setText("有效期：" + item.authorizeStartTime + " 到 " + item.authorizeEndTime);
            GlideImageHelper.loadImageWithPlaceholder(mContext, item.headPortraitUrl, R.mipmap.icon_member_header, img);
            // Re-set on every bind so a recycled row opens the dialog for its current item's
            // authorizeId.
            takeBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTakeBackDialog(item.authorizeId);
                }
            });
            // 03:手动收回
            if (item.auditStatus.equals("03")) {
                // Both views are set in each branch so a recycled row never shows the button and
                // the label together.
                alreadyTakeBack.setVisibility(View.VISIBLE);
                takeBack.setVisibility(View.GONE);
            } else {
                alreadyTakeBack.setVisibility(View.GONE);
                takeBack.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTakeBackListener(TakeBackListener takeBackListener) {
        this.takeBackListener = takeBackListener;
    }

    public interface TakeBackListener {
        //收回授权
        void onTakeBack(String authorizeId);
    }
}
