/*
 * Writes a reminder into the device calendar through the calendar content provider. schedule finds
 * a calendar id, inserts an event row into that calendar, then inserts a reminder row tied to the
 * new event's id. It reports the outcome through the caller's PreferenceBinderBase, and each of
 * the two early returns passes its own Error value.
 */
package app.calendar

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Adds the coin-task reminders to the device calendar: an event in the first calendar the device
 * holds, with a reminder the given minutes before it starts.
 */
object PendingRegistry {
    interface PreferenceBinderBase {
        enum class Error { NO_CALENDAR, INSERT_FAILED }

        fun onSuccess()

        fun onError(error: Error)
    }

    @JvmStatic
    fun schedule(context: Context, title: String, description: String, start: Long, end: Long, reminderMinutes: Int,
                 binder: PreferenceBinderBase) {
        val resolver = context.contentResolver
        // Takes the _ID of the first row the provider returns. A null cursor and an empty result
        // both give null, and use closes the cursor either way.
        val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        if (calendarId == null) {
            binder.onError(PreferenceBinderBase.Error.NO_CALENDAR)
            return
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // The event is stored in the device's default time zone, while start and end are
            // stored as given, in epoch milliseconds as the provider expects.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (eventUri == null) {
            binder.onError(PreferenceBinderBase.Error.INSERT_FAILED)
            return
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            // The new event's id is the last path segment of the returned row URI; for example, a
            // URI ending in events/42 gives 42.
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            put(CalendarContract.Reminders.MINUTES, reminderMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        // Success is reported once the event row exists; the URI returned by the reminder insert
        // is not consulted.
        binder.onSuccess()
    }
}
