/*
 * Event pairing an int edit type with String content, stored by the constructor and read as public
 * fields.
 */
package com.calledex.tenderee.common.bean.event;

/**
 * 修改用户信息事件
 */
public class EditUserInfoEvent {
    public int editType;  //修改类型
    public String content;

    public EditUserInfoEvent(int editType, String content) {
        this.editType = editType;
        this.content = content;
    }
}
