/*
 * Base fragment that gives every screen the same dialogs, toast, loading dialog, activity
 * navigation, optional EventBus delivery and presenter cancellation. onAttach keeps the host
 * context, which the dialog and toast methods build with, and onDetach clears it. onCreateView
 * registers with EventBus when isEventBusEnabled is true, calls initListener and returns the view
 * from createContentView. onViewCreated then runs initView, initData and initEvent in that order.
 * onDestroy reverses the setup: it unregisters, dismisses the loading dialog and cancels the
 * presenter.
 */
package com.calledex.tenderee.common.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.base.BaseView;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有fragment公共基类
 *
 * @param <P> 对应Presenter
 */
public abstract class BaseMvpFragment<P extends CancelListener> extends Fragment implements BaseView, LoadingView, View.OnClickListener {

    /**
     * Set by subclasses; onDestroy calls its onCancel and then drops it.
     */
    protected P presenter;

    /**
     * Non-null only between onAttach and onDetach, so the dialog and toast methods must be called
     * inside that window.
     */
    protected Context context;
    /**
     * Created lazily by showMessage and reused for every later message until onDestroy clears it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void hideProgress() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Extras are added only when bundle is non-null; with finish true the host activity is closed
     * right after the new one starts.
     */
    public void navigateWithFlag(Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public void showDialog(String title, String message) {
        GXAlertDialog.Builder builder=new GXAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * The message is used as the dialog title, with no body text.
     */
    @Override
    public void showError(String message) {
        GXAlertDialog.Builder builder=new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    public void showWarning(String message) {
        ToastUtils.showSingleToast(context,message);
    }

    /**
     * Reuses the single loading dialog through showMessage with a fixed loading text.
     */
    @Override
    public void showProgress() {
        showMessage("加载中...");
    }

    /**
     * Shows an alert dialog with one confirm button, not a toast; showWarning is the method that
     * shows a toast.
     */
    @Override
    public void showToast(String message) {
        GXAlertDialog.Builder builder=new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定",null);
        builder.create().show();
    }

    public void navigateTo(Class<?> cls, Bundle bundle) {
        this.navigateWithFlag(cls,false,bundle);
    }


    /**
     * Receives events only while registered, which happens only when isEventBusEnabled returns
     * true; any exception from onEventReceived is caught and printed so it does not reach
     * EventBus.
     */
    @Subscribe
    public void eventBusDispose(EventFactory eventBusFactory) {
        try {
            onEventReceived(eventBusFactory.getMessage(),eventBusFactory.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for subclasses; by default events are ignored.
     */
    protected void onEventReceived(String message, Bundle data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The isRegistered check matters because onCreateView can run again for the same instance,
        // and registering an already registered subscriber makes EventBus throw.
        if(isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initListener();
        return inflateView(inflater,container);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isEventBusEnabled()) EventBus.getDefault().unregister(this);
        hideProgress();
        // Clearing the field makes the next showMessage build a new dialog.
        loadingDialog = null;
        if (presenter != null) {
            presenter.onCancel();
        }
        presenter = null;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();

    }

    protected abstract View createContentView();

    /**
     * The default ignores inflater and container and uses whatever createContentView builds.
     */
    protected View inflateView(LayoutInflater inflater,ViewGroup container){
        return createContentView();
    }

    /**
     * Override to return true to subscribe; onDestroy checks the same flag before unregistering.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public void showMessage(String message) {
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(context);
        }
        loadingDialog.showMessage(message);
    }

    @Override
    public void onClick(View view) {

    }
}
