package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.contract.UserInfo;

import io.reactivex.rxjava3.core.c_2;

public interface OtherInfoModel2 extends ConfirmListener {
    /**
     * OtherInfoModel fulfils this with the same getPersonalInfo request used by the other user
     * info models.
     */
    c_2<UserInfo> fetchOtherUserInfo(String userId);
}
