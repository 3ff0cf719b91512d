package app.analytics

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes of the app's own work. */
object CoroutineScopes {
    /** A scope on the IO dispatcher whose jobs fail independently of each other. */
    @JvmStatic
    fun ioIndependent(name: String): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName(name))
}
