package com.calledex.tenderee.user.data;

/**
 * Posted when the user goes on to mainland ID verification from the real-name status page.
 */
public class IdentityAuthEvent {
}
