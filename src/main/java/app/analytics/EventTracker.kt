/*
 * Every public method funnels into record with a kind label, the event name and a list of
 * positional values. The Kotlin forms list their parameters in order, while the vararg forms first
 * drop their last two arguments. record appends the triple to the shared recorded list under its
 * lock. It then builds a Bundle holding the kind and each non-null value as a string under p0, p1
 * and so on, and passes it with the name to AppContext.trackEvent.
 */
package app.analytics

import android.os.Bundle
import app.core.env.AppContext

/**
 * The app's event tracker: each call records one named event with the values it was given and
 * hands it to [AppContext.trackEvent]. Java callers use the compiled default-argument forms
 * (`name, value…, mask, marker`); those take the values as given (a masked value is null).
 */
object EventTracker {
    /** The events recorded in this process, oldest first: kind, name and the values given. */
    @JvmField
    val recorded: MutableList<Triple<String, String?, List<Any?>>> = mutableListOf()

    /**
     * Values keep their parameter order, so source lands in p0 and count in p9; a null value is
     * skipped but keeps its slot, so a missing type leaves p1 absent rather than moving action
     * into it.
     */
    @JvmStatic
    fun track(name: String?, source: Any? = null, type: Any? = null, action: Any? = null, result: Any? = null,
              duration: Any? = null, position: Any? = null, from: Any? = null, extra: Any? = null,
              value: Any? = null, count: Any? = null) =
        record("track", name, listOf(source, type, action, result, duration, position, from, extra, value, count))

    @JvmStatic
    fun trackTimed(name: String?, source: Any? = null, type: Any? = null, action: Any? = null, result: Any? = null,
                   duration: Any? = null) = record("timed", name, listOf(source, type, action, result, duration))

    /**
     * An event with no values: the bundle holds only its kind.
     */
    @JvmStatic
    fun trackEvent(name: String?) = record("event", name, emptyList())

    /**
     * With (name, a, b, mask, marker) only a and b are kept, as p0 and p1; with fewer than two
     * arguments the list is empty.
     */
    @JvmStatic @JvmName("track")
    fun trackJava(name: String?, vararg args: Any?) = record("track", name, values(args))

    @JvmStatic @JvmName("track\$default")
    fun trackDefault(name: String?, vararg args: Any?) = record("track", name, values(args))

    @JvmStatic @JvmName("trackShow\$default")
    fun trackShow(name: String?, vararg args: Any?) = record("show", name, values(args))

    @JvmStatic @JvmName("trackEvent\$default")
    fun trackEventDefault(name: String?, vararg args: Any?) = record("event", name, values(args))

    @JvmStatic @JvmName("log\$default")
    fun log(name: String?, vararg args: Any?) = record("log", name, values(args))

    @JvmStatic @JvmName("trackClick")
    fun trackClick(name: String?, vararg args: Any?) = record("click", name, values(args))

    @JvmStatic @JvmName("trackClick\$default")
    fun trackClickDefault(name: String?, vararg args: Any?) = record("click", name, values(args))

    @JvmStatic @JvmName("trackWithExtras")
    fun trackWithExtras(name: String?, vararg args: Any?) = record("extras", name, values(args))

    @JvmStatic @JvmName("trackDetailed")
    fun trackDetailed(name: String?, vararg args: Any?) = record("detailed", name, values(args))

    @JvmStatic @JvmName("trackEventWithParams\$default")
    fun trackEventWithParams(name: String?, vararg args: Any?) = record("params", name, values(args))

    /** Drops the trailing mask and marker of the default-argument form. */
    private fun values(args: Array<out Any?>): List<Any?> = args.toList().dropLast(2)

    private fun record(kind: String, name: String?, values: List<Any?>) {
        // Adds under the list's own lock, so readers that lock it see whole entries; the bundle is
        // built and sent outside the lock.
        synchronized(recorded) { recorded.add(Triple(kind, name, values)) }
        val bundle = Bundle()
        bundle.putString("kind", kind)
        values.forEachIndexed { i, v -> if (v != null) bundle.putString("p$i", v.toString()) }
        AppContext.trackEvent(name, 0, bundle)
    }
}
