package com.calledex.tenderee.common.util;

/**
 * The same event under the name common.util's callers import; what they post is a
 * common.event.EventFactory, so the base classes' subscribers receive it.
 */
public class EventFactory extends com.calledex.tenderee.common.event.EventFactory {
}
