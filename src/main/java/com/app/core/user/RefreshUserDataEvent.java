package com.app.core.user;

/** Posted on the event bus to have the home screen fetch the user's data again. */
public final class RefreshUserDataEvent {
}
