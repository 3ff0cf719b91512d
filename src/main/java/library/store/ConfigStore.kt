/*
 * Keeps the experiment list as one JSON array string and the tags of started experiments as a
 * string set, both in the private experiment_store preferences. saveExperiments reads the stored
 * list back, marks the entries equal to the given items, and rewrites the whole list through
 * commitExperiments. A given item that is not already stored is therefore never added. Every write
 * uses commit, which returns only once the file is written.
 */
package library.store

import android.content.Context
import android.content.SharedPreferences
import app.core.env.AppContext
import experiment.ExperimentItem
import org.json.JSONArray
import org.json.JSONObject

/** Stores the experiment set (as JSON) and the tags of started experiments in preferences. */
object ConfigStore {
    private const val EXPERIMENTS = "experiments"
    private const val TAGS = "tags"

    private fun prefs(): SharedPreferences =
        AppContext.getContext().getSharedPreferences("experiment_store", Context.MODE_PRIVATE)

    fun localExperiments(): List<ExperimentItem> {
        // An absent value reads as an empty array; an entry missing any key makes the JSON getters
        // throw.
        val array = JSONArray(prefs().getString(EXPERIMENTS, "[]"))
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            val tags = o.getJSONArray("tags")
            // Loaded items always come back with ready true; started comes from the stored flag.
            ExperimentItem(o.getString("fid"), o.getString("lid"), o.getString("vid"), o.getLong("timestamp"),
                (0 until tags.length()).map { tags.getString(it) }.toSet(), o.getInt("kind"),
                o.getBoolean("started"), true)
        }
    }

    /** Replaces the stored set with [items]. */
    fun commitExperiments(items: List<ExperimentItem>): Boolean {
        val array = JSONArray()
        items.forEach {
            array.put(JSONObject().put("fid", it.fid).put("lid", it.lid).put("vid", it.vid)
                .put("timestamp", it.timestamp).put("tags", JSONArray(it.tags)).put("kind", it.kind)
                .put("started", it.started))
        }
        return prefs().edit().putString(EXPERIMENTS, array.toString()).commit()
    }

    /** Stores [items] as started or not, and adds their tags to the stored tags when started. */
    fun saveExperiments(items: List<ExperimentItem>, started: Boolean): Boolean {
        val stored = localExperiments()
        // Matching uses ExperimentItem.equals, so only fid, lid and vid decide, and the given
        // items' other fields are not copied onto stored ones.
        stored.forEach { s -> if (items.contains(s)) s.started = started }
        if (started) {
            // Copies into a new HashSet because the set from getStringSet must not be modified in
            // place.
            val tags = HashSet(prefs().getStringSet(TAGS, emptySet())!!)
            items.forEach { tags.addAll(it.tags) }
            prefs().edit().putStringSet(TAGS, tags).commit()
        }
        return commitExperiments(stored)
    }

    fun removeTags(removed: Set<String>) {
        val tags = HashSet(prefs().getStringSet(TAGS, emptySet())!!)
        tags.removeAll(removed)
        prefs().edit().putStringSet(TAGS, tags).commit()
    }

    /** Opens the store, so that its file is read ahead of the first use. */
    @JvmStatic
    fun load() {
        // Calling prefs makes the system open the preference file and start loading it.
        prefs()
    }
}
