package com.calledex.tenderee.organization.event;

/**
 * Posted when the user left a unit.
 */
public class OrgExitEvent {
}
