/*
 * Contract for user messages: load a list by account and message type, mark one message read, or
 * clear them, each as a Flowable.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

public interface MessageModelApi extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<Optional> clearMessages();

    io.reactivex.rxjava3.core.Flowable<List<MessageBean>> loadMessages(int accountId, int messageType);

    /**
     * Takes the ids as strings, whereas loadMessages takes them as ints.
     */
    io.reactivex.rxjava3.core.Flowable<Optional> markMessageRead(String messageId, String accountId);
}
