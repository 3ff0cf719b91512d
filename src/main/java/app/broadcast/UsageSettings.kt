/*
 * Reads remote config values through AppContext and remembers each key read by the two-argument
 * getString, which getInt and getLong also use. refresh reads just those keys again and tells
 * TelemetryManager's key listeners of each whose value changed. List values are not remembered,
 * and tags live in their own locked set.
 */
package app.broadcast

import app.core.env.AppContext

/** This process's telemetry settings: its config values and the tags of the experiments it takes part in. */
object UsageSettings {
    private val tags = hashSetOf<String>()

    @JvmStatic
    fun removeTags(removed: Collection<String>) {
        synchronized(tags) { tags.removeAll(removed.toSet()) }
    }

    /** The values this process has read, so that refresh can tell which changed. */
    private val values = hashMapOf<String, String>()

    /** A value of the app's remote config (its default where the config has none). */
    @JvmStatic
    fun getString(key: String, default: String): String {
        val value = AppContext.getString(key, default)
        synchronized(values) { values[key] = value }
        return value
    }

    /** A value of the named list of the remote config. */
    @JvmStatic
    fun getString(key: String, default: String, listName: String): String =
        AppContext.getString(listName, key, default)

    @JvmStatic
    fun getInt(key: String, default: Int): Int = getString(key, default.toString()).toIntOrNull() ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = getString(key, default.toString()).toLongOrNull() ?: default

    /** Reads each value again and tells the key listeners of those that changed. */
    @JvmStatic
    fun refresh() {
        // Each remembered value is its own fallback, so a key the config no longer has keeps its
        // value and counts as unchanged; changed keys are gathered under the lock and the
        // listeners are told after it is released.
        val changed = synchronized(values) {
            values.keys.filter { key ->
                val value = AppContext.getString(key, values[key]!!)
                (value != values[key]).also { values[key] = value }
            }
        }
        changed.forEach { TelemetryManager.notifyKeyListeners(it) }
    }
}
