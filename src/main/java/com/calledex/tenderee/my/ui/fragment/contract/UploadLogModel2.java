package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.http.response.Optional;

import com.calledex.tenderee.common.view.ConfirmListener;
import io.reactivex.rxjava3.core.c_2;
import okhttp3.c0;

public interface UploadLogModel2 extends ConfirmListener {
    /**
     * Takes the files ready to send. UploadLogModel adds the usage part itself.
     */
    c_2<Optional> uploadLog(c0.b_2 files);
}
