package com.calledex.tenderee.user.data;

/**
 * Posted when the user goes on to foreign identity verification from the real-name status page.
 */
public class ForeignIdentityAuthEvent {
}
