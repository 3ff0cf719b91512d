package app.analytics

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Named background scopes for work that outlives a screen (calendar reminders). */
object CoroutineScopes {
    @JvmStatic
    fun scope(name: String): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName(name))
}
