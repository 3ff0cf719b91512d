/*
 * Keeps a process-wide list of experiment-info providers.
 */
package core.base.app.info

/** Providers of the information the app attaches to what it reports (e.g. running experiments). */
object InfoRegistry {
    interface InfoProvider {
        fun provideExperimentInfo(): String?
    }

    val providers = arrayListOf<InfoProvider>()

    @JvmStatic
    fun register(provider: InfoProvider) {
        // Locks on the list and skips a provider already present by equals, so registering twice
        // adds it once.
        synchronized(providers) { if (!providers.contains(provider)) providers.add(provider) }
    }
}
