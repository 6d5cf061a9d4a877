/*
 * Event with no fields, so receivers can only react to its type.
 */
package com.calledex.tenderee.connection.bean.event;

public class BuyCertSuccessEvent {
    public BuyCertSuccessEvent(){}
}
