package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's details were reloaded after a change.
 */
public class UpdateOrgEvent {
}
