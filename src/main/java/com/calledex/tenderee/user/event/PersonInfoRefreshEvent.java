package com.calledex.tenderee.user.event;

/**
 * Posted when the personal info has changed; the identity verification pages close on it.
 */
public class PersonInfoRefreshEvent {
}
