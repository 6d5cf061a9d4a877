package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's certification documents were submitted.
 */
public class OrgAuthSubmittedEvent {
}
