/*
 * Carries an action name and an optional Bundle between poster and subscribers; create sets both,
 * and the getters return them under several names.
 */
package com.calledex.tenderee.common.event;

import android.os.Bundle;

/**
 * An EventBus message: an action name such as "event_switch_org_tab" and an optional Bundle.
 */
public class EventFactory {
    private String action;
    private Bundle bundle;

    public static EventFactory create(String action, Bundle bundle) {
        EventFactory event = new EventFactory();
        event.action = action;
        event.bundle = bundle;
        return event;
    }

    public static EventFactory createEvent(String action, Bundle bundle) {
        return create(action, bundle);
    }

    public String getAction() {
        return action;
    }

    /**
     * Same value as getAction(); getEventName() returns it too.
     */
    public String getMessage() {
        return action;
    }

    public String getEventName() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Same Bundle as getBundle(); null when the event was created without one.
     */
    public Bundle getData() {
        return bundle;
    }
}
