/*
 * An object whose name() always returns the same log name.
 */
package library.stats

/** The event log that experiment begin/finish events are tracked under. */
object EventLog {
    fun name(): String = "experiment"
}
