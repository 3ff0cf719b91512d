/*
 * Always hands out the shared IO dispatcher; it keeps no dispatcher of its own.
 */
package app.broadcast

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that telemetry and experiment work runs on. */
object CoroutineConfig {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
