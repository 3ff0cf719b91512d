/*
 * Two items with the same fid, lid and vid are equal and hash alike, whatever their timestamp,
 * tags or flags. List lookups such as contains therefore match stored items by those three values
 * alone.
 */
package experiment

/**
 * One experiment of the stored set, known by fid/lid/vid (equality uses only those).
 * [timestamp] is when it ends; [isValid] is true once that time has passed, as the callers use it
 * (begin only items not yet past, finish those past it).
 */
class ExperimentItem(
    val fid: String,
    val lid: String,
    val vid: String,
    var timestamp: Long,
    var tags: Set<String>,
    val kind: Int,
    var started: Boolean = false,
    var ready: Boolean = false
) {
    fun isValid() = System.currentTimeMillis() >= timestamp

    override fun equals(other: Any?) =
        other is ExperimentItem && other.fid == fid && other.lid == lid && other.vid == vid

    override fun hashCode() = (fid + "/" + lid + "/" + vid).hashCode()
}
