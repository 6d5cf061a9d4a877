package com.calledex.tenderee.organization.event;

/**
 * Posted when the unit's administrator was handed over; the unit management screen closes on it.
 */
public class AdminChangedEvent {
}
