package com.calledex.tenderee.organization.event;

/**
 * Posted when an application to join a unit was sent.
 */
public class OrgAppliedEvent {
}
