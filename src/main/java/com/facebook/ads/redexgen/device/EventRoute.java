/*
 * Pairs a priority and a set of event types with one handler, and hands out that handler only for
 * tracked events whose type is in the set.
 */
package com.facebook.ads.redexgen.device;

import java.util.EnumSet;

import javax.annotation.Nullable;

public final class EventRoute {
    private final int priority;
    private final EnumSet<EventType> eventTypes;
    private final EventHandler handler;

    public EventRoute(int priority, EnumSet<EventType> eventTypes, EventHandler handler) {
        this.priority = priority;
        this.eventTypes = eventTypes;
        this.handler = handler;
    }

    public final int getPriority() {
        return this.priority;
    }

    @Nullable
    public final EventHandler getHandlerFor(TrackedEvent event) {
        // A non-matching event yields null, so callers must check the result before using it.
        return matches(event) ? this.handler : null;
    }

    public final EnumSet<EventType> getEventTypes() {
        return this.eventTypes;
    }

    public final boolean matches(TrackedEvent event) {
        // The EventChecks test runs first; the raw type is then mapped through EventType.fromValue
        // before the membership check.
        if (EventChecks.isTrackedEvent(event) && this.eventTypes.contains(EventType.fromValue(event.getEventType()))) {
            return true;
        }
        return false;
    }
}
