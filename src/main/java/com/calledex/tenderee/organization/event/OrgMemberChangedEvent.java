package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's members changed; the unit detail screen reloads members, tasks and details.
 */
public class OrgMemberChangedEvent {
}
