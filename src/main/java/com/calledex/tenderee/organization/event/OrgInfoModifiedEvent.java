package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's basic information was corrected.
 */
public class OrgInfoModifiedEvent {
}
