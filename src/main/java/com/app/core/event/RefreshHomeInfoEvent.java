package com.app.core.event;

/** Posted on the event bus to have the home screen refresh its user info. */
public final class RefreshHomeInfoEvent {
}
