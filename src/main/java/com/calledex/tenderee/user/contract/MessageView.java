/*
 * Content screen that shows the message list and is told when all messages are marked read.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

/**
 * 消息
 */
public interface MessageView extends ContentView {
    void onAllMessagesRead();

    void showMessageList(List<MessageBean> messageListBeans);
}
