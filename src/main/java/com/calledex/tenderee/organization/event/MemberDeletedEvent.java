package com.calledex.tenderee.organization.event;

/**
 * Posted when members were removed; the member grid, which cannot reload itself, closes on it.
 */
public class MemberDeletedEvent {
}
