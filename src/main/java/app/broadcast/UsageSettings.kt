package app.broadcast

/** This process's telemetry settings: the tags of the experiments it takes part in. */
object UsageSettings {
    private val tags = hashSetOf<String>()

    @JvmStatic
    fun removeTags(removed: Collection<String>) {
        synchronized(tags) { tags.removeAll(removed.toSet()) }
    }
}
