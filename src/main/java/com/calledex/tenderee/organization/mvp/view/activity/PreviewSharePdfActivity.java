/*
 * Shows a PDF fetched from previewUrl and lets the user share a file downloaded from shareUrl
 * through the title bar's right icon. Route extras fill the fields when initListener injects them,
 * and the presenter is created there too. initData asks the presenter to fetch the preview, and
 * the presenter hands back a local path to showOrgWarning, which opens it in pdfView. A share tap
 * asks the presenter to download, and the result comes back through showOrgMessage to
 * FileShareUtil. The viewer's load-complete and error callbacks end the progress state.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvatix.mobile.pdfreader.CFCAPDFView;
import com.lorvatix.mobile.pdfreader.listener.OnErrorListener;
import com.lorvatix.mobile.pdfreader.listener.OnLoadCompleteListener;
import com.lorvatix.mobile.pdfreader.scroll.DefaultScrollHandle;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.FileShareUtil;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.PreviewSharePdfBinding;
import com.calledex.tenderee.organization.mvp.contract.OrgMessageView;
import com.calledex.tenderee.organization.mvp.presenter.PreviewSharePdfPresenter;

import java.io.File;

@Route(path = "/org/PreviewSharePdfActivity")
public class PreviewSharePdfActivity extends BaseLoadingActivity<PreviewSharePdfPresenter> implements OrgMessageView, OnLoadCompleteListener, OnErrorListener {
    PreviewSharePdfBinding binding;
    @Autowired
    String previewUrl;
    @Autowired
    String shareUrl;
    @Autowired
    int previewType;
    @Autowired
    String title;
    @Autowired
    String fileName;

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    public void initData() {
        showMessage("正在加载...");
        // Type 1 keeps the given fileName; any other type saves as the title plus ".pdf", e.g.
        // "Report" becomes "Report.pdf".
        if (previewType == 1) {
            presenter.previewSharePdf(previewUrl, fileName);
        } else {
            presenter.previewSharePdf(previewUrl, title + ".pdf");
        }
    }

    @Override
    public void initView() {
        getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_share_white);
        getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // Injection runs before the presenter is built, so previewUrl, title and the other fields
        // are set before initData uses them.
        ARouter.getInstance().inject(this);
        presenter = new PreviewSharePdfPresenter(this);
    }

    @Override
    public void initEvent() {
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // As in initData, type 1 uses fileName, but here other types get the title plus
                // ".doc" rather than ".pdf".
                if (previewType == 1) {
                    presenter.downloadSharePdf(shareUrl, fileName);
                } else {
                    presenter.downloadSharePdf(shareUrl, title +".doc");
                }
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = PreviewSharePdfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showOrgWarning(String path) {
        // The loading state ends before the viewer is built from the local file at path.
        onDataLoaded();
        CFCAPDFView.Builder builder = CFCAPDFView.open(new File(path));
        builder.readStyle(0);
        builder.loadCompleteListener(this);
        builder.errorListener(this);
        builder.defaultProportion(0.0F);
        builder.scrollHandle(new DefaultScrollHandle(this));
        // apply renders the configured document into the layout's pdfView, with this activity
        // receiving completion and error callbacks.
        builder.apply(binding.pdfView);
    }

    @Override
    public void showOrgMessage(String message) {
        // The string returned by the presenter after a share download is passed on as the file to
        // share.
        FileShareUtil.shareFile(context, message);
    }

    @Override
    public void onLoadComplete(int nbPages) {
        // Ends the progress shown during loading, whatever the page count.
        hideProgress();
    }

    @Override
    public void onError(Throwable t) {
        // A load failure shows the "加载失败" error state and also clears the progress indicator.
        showNetworkError("加载失败");
        hideProgress();
    }
}
