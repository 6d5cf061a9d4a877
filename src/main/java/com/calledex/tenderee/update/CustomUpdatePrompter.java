/*
 * Decides whether to show the custom XUpdate prompt and which kind. Given a FragmentManager, it
 * shows a GXUpdateDialogFragment tagged "update_dialog" and reuses a fragment already held under
 * that tag. Without one, it shows a plain GXUpdateDialog built from the proxy's context. Both
 * paths skip the prompt when three things hold: the offered version equals the name saved under
 * "sp_ignorable_version", this prompter allows ignoring, and the update is not forced. The dialog
 * or fragment is kept in a field and reused on later calls rather than created each time.
 */
package com.calledex.tenderee.update;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * 自定义版本更新界面
 */

public class CustomUpdatePrompter implements IUpdatePrompter {
    private com.calledex.tenderee.update.GXUpdateDialog dialog;
    private GXUpdateDialogFragment fragmentDialog;
    private FragmentManager mFragmentManager;
    private boolean mIsIgnorable;//是否可忽略
    private boolean mIsForce;//是否强制更新

    public CustomUpdatePrompter(boolean isIgnorable, boolean isForce){
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    public CustomUpdatePrompter(FragmentManager fragmentManager, boolean isIgnorable, boolean isForce){
        mFragmentManager = fragmentManager;
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    /**
     * Checks whichever kind of dialog the constructor chose; a fragment counts as showing only
     * once its inner Dialog exists and is visible.
     */
    public boolean isPromptShowing() {
        if(mFragmentManager!=null){
            return fragmentDialog != null && fragmentDialog.getDialog() != null && fragmentDialog.getDialog().isShowing();
        }else{
            return dialog != null && dialog.isShowing();
        }
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateHandle, PromptEntity promptEntity) {
        // A prompter built with isForce marks every entity as forced, which also turns off the
        // ignore check below.
        if (mIsForce) {
            updateEntity.setForce(true);
        }
        if(mFragmentManager!=null) {
            try {
                // Running pending transactions first lets findFragmentByTag see a fragment whose
                // show was committed but not yet executed.
                mFragmentManager.executePendingTransactions();
                // 该版本已被忽略时关闭已有的升级弹窗
                if(SPUtils.getString(updateHandle.getContext(), "sp_ignorable_version","").equals(updateEntity.getVersionName())
                    && mIsIgnorable && !updateEntity.isForce())
                {
                    if(mFragmentManager.findFragmentByTag("update_dialog")!=null){
                        GXUpdateDialogFragment  item = (GXUpdateDialogFragment)mFragmentManager.findFragmentByTag("update_dialog");
                        if(item!=null){
                            GXUpdateDialogFragment tempFragment = item;
                            tempFragment.dismiss();
                        }
                    }
                    // Returning here means an ignored version neither shows a prompt nor keeps an
                    // existing one open.
                    return;
                }

                if(mFragmentManager.findFragmentByTag("update_dialog") != null)
                {
                    GXUpdateDialogFragment item = (GXUpdateDialogFragment)mFragmentManager.findFragmentByTag("update_dialog");
                    if(item!=null)
                    {
                        // Adopting the tagged fragment keeps later calls pointed at the prompt
                        // already in the manager, even when this prompter did not create it.
                        fragmentDialog = item;
                    }
                }

                if(fragmentDialog==null){
                    fragmentDialog = GXUpdateDialogFragment.newInstance(updateEntity, updateHandle, promptEntity);
                }
                fragmentDialog.setIUpdateProxy(updateHandle);
                fragmentDialog.setUpdateEntity(updateEntity);

                // Shows only when the fragment is not on screen, not added, and no fragment holds
                // the tag; a repeat call just refreshes the proxy and entity set above.
                if((fragmentDialog.getDialog() == null
                    || !fragmentDialog.getDialog().isShowing() && !fragmentDialog.isAdded())
                    && mFragmentManager.findFragmentByTag("update_dialog") == null){
                    fragmentDialog.show(mFragmentManager);
                }
            } catch (Exception ex) {
                // If the fragment path throws, the same ignore rule is applied again and the
                // fragment is shown without the tag check.
                if(SPUtils.getString(updateHandle.getContext(), "sp_ignorable_version","").equals(updateEntity.getVersionName())
                    && mIsIgnorable && !updateEntity.isForce()){

                }else {
                    if(fragmentDialog==null){
                        fragmentDialog = GXUpdateDialogFragment.newInstance(updateEntity, updateHandle, promptEntity);
                    }

                    if(fragmentDialog.getDialog() == null
                        || !fragmentDialog.getDialog().isShowing() && !fragmentDialog.isAdded()){
                        fragmentDialog.show(mFragmentManager);
                    }

                }
            }
        }else {

            if(SPUtils.getString(updateHandle.getContext(), "sp_ignorable_version","").equals(updateEntity.getVersionName())
                && mIsIgnorable && !updateEntity.isForce()){

            }else {
                // A destroyed host activity cannot hold a dialog window, so the prompt is dropped.
                if((updateHandle.getContext() instanceof Activity) && ((Activity) updateHandle.getContext()).isDestroyed()){
                    return;
                }

                if(dialog==null){
                    // The plain dialog is created once with the first entity and is shown again as
                    // it is on later calls.
                    dialog = GXUpdateDialog.newInstance(updateEntity,updateHandle, promptEntity);
                }

                if(dialog.isShowing()){
                    return;
                }

                dialog.show();
            }
        }
    }
}
