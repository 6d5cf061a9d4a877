package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's tax or bank information was saved.
 */
public class OrgInfoChangedEvent {
}
