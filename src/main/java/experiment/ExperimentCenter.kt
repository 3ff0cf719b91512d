/*
 * Keeps a set of experiment items in each process and syncs begin, finish and reload across
 * processes through broadcasts sent only to this app's package. init registers the receiver and
 * loads the set from ConfigStore in the background. beginByTag and finishExperiment send requests
 * that the receiver applies in every process that ran init, and only the main process writes begin
 * and finish state to ConfigStore. onExperimentDataChanged merges a fresh list, commits it and
 * tells other processes to reload it from storage.
 */
package experiment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.broadcast.CoroutineConfig
import app.broadcast.TelemetryManager
import app.broadcast.UsageSettings
import library.store.ConfigStore
import library.stats.EventLog
import app.core.env.AppContext
import core.base.app.info.InfoRegistry

/**
 * Holds this process's experiment set and keeps processes in step through
 * package-local broadcasts for begin, data reload and finish.
 */
object ExperimentCenter {

    /**
     * Guarded by synchronizing on the set itself; membership and matching rely on ExperimentItem
     * equality.
     */
    private val experiments = hashSetOf<ExperimentItem>()

    fun init() {
        val application = AppContext.getContext()
        val receiver = ExperimentMainProcessReceiver()
        val filter = IntentFilter(
                "action_experiment_begin")
                .also {
                    it.addAction("act_exper_data_reload")
                    it.addAction("action_experiment_finish") }
        // From Android 13 on, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; all
        // three actions are sent by this object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before it, only senders that hold this app's signature permission reach it.
            application.registerReceiver(receiver, filter,
                    TelemetryManager.notExportedPermission(application), null)
        }
        InfoRegistry.register(ExperimentInfoProvider)

        // Loads asynchronously, so calls made right after init may see an empty set; addAll keeps
        // items already added by then.
        GlobalScope.launch(CoroutineConfig.dispatcher()) {
            val stored = ConfigStore.localExperiments()
            synchronized(experiments) { experiments.addAll(stored) }
        }
    }

    /**
     * Broadcasts a begin request for each idle experiment that carries the tag
     */
    fun beginByTag(tag: String) {
        val set = copyExperimentSet()

        // Picks items that are not started, carry the tag and whose isValid() is false; ready is
        // cleared on the shared items until the main process confirms a save.
        set.filter { !it.started && it.tags.contains(tag) && !it.isValid() }
            .onEach { it.ready = false }
            .onEach {
                val intent = Intent("action_experiment_begin")
                intent.`package` = AppContext.getContext().packageName
                intent.putExtra("ext_fid", it.fid)
                intent.putExtra("ext_lid", it.lid)
                intent.putExtra("ext_vid", it.vid)
                // Send failures are ignored, leaving the item not started and not ready.
                try {
                    AppContext.getContext().sendBroadcast(intent)
                } catch (tw: Throwable) {
                }
            }
    }

    fun onExperimentBegin(fid: String?, lid: String?, vid: String?) {
        // A broadcast with any id missing stops here and logs nothing.
        if (fid == null || lid == null || vid == null) return
        val set = copyExperimentSet()

        // pick experiment and start
        val experiment = set.firstOrNull { !it.started && it.fid == fid && it.lid == lid && it.vid == vid }
        experiment?.apply {
            ready = false
            started = true
        }

        // persist started experiments
        if (AppContext.isMainProcess()) {
            // Saves every started item not yet confirmed, not just this one, so items from earlier
            // failed saves go again; ready becomes true only when saveExperiments reports success.
            set.filter { it.started && !it.ready }.run {
                GlobalScope.launch(CoroutineConfig.dispatcher()) {
                    if (ConfigStore.saveExperiments(this@run, true)) {
                        onEach { e -> e.ready = true }
                    }
                }
            }
            // Logged even when no item matched the ids.
            logExperimentEvent(fid, lid, vid, "begin")
        }
    }

    private fun logExperimentEvent(fid: String?, lid: String?, vid: String?, action: String) {
        AppContext.trackEvent(EventLog.name(), 84017269, Bundle().also {
            it.putString("action_s", action)
            it.putString("fid_s", fid)
            it.putString("lid_s", lid)
            it.putString("vid_s", vid) })
    }

    fun onExperimentDataChanged(inputs: ArrayList<ExperimentItem>) {
        val set = copyExperimentSet()

        // A size difference alone counts as a change that forces the reload broadcast.
        val needReloading = set.size != inputs.size

        // experiments missing from the inputs
        val outgoing = set.subtract(inputs)
        // Only outgoing items that were started get a finish broadcast later.
        val notifyFinish = outgoing.filter { it.started }
        var confirmToFinish = set.removeAll(outgoing) || needReloading
        set.forEach {
            // After the subtraction every remaining item also appears in inputs, so indexOf finds
            // its match by equality; only timestamp and tags are copied, and the existing started
            // and ready flags stay.
            val input = inputs[inputs.indexOf(it)]
            var changed = false
                // timestamp
            if (it.timestamp != input.timestamp) {
                changed = true
                it.timestamp = input.timestamp
            }
                // tag
            if (it.tags != input.tags) {
                changed = true
                it.tags = input.tags
            }
            confirmToFinish = confirmToFinish || changed
        }
        // add the new experiments; those of kind 1 begin at once
        inputs.removeAll(set)
        inputs.forEach { if (it.kind == 1) {
            it.started = true
            logExperimentEvent(it.fid, it.lid, it.vid, "begin")
        } }
        // addAll is evaluated first, so new items join set even when confirmToFinish is already
        // true. Example: set {A,B}, inputs [B,C] gives outgoing {A}, B updated from its input, C
        // added, set {B,C}, and a reload broadcast.
        val haveSomeChanged = set.addAll(inputs) || confirmToFinish

        // persist the merged list
        inputs.clear()
        inputs.addAll(set)
        // ready goes true on all merged items only when the commit succeeds.
        if (ConfigStore.commitExperiments(inputs)) {
            inputs.onEach { it.ready = true }
        }
        if (haveSomeChanged) {
            val intent = Intent("act_exper_data_reload")
            intent.`package` = AppContext.getContext().packageName
            try {
                AppContext.getContext().sendBroadcast(intent)
            } catch (tw: Throwable) {
            }

            // finish experiments
            notifyFinish.forEach { finishExperiment(it) }
        }

        // bind to main set
        synchronized(experiments) {
            // The shared set is replaced only after the reload and finish broadcasts have been
            // sent.
            experiments.run {
                clear()
                addAll(set)
            }
        }
    }

    /**
     * Copies references under the lock so callers can iterate without holding it; the items are
     * the same objects as in experiments, so flag changes show there too.
     */
    private fun copyExperimentSet() = HashSet<ExperimentItem>().apply { synchronized(experiments) { addAll(experiments) } }


    /**
     * Flags are cleared locally before broadcasting; the main process's receiver then persists the
     * finish and drops the tags.
     */
    private fun finishExperiment(item: ExperimentItem) {
        item.started = false
        item.ready = false

        logExperimentEvent(item.fid, item.lid, item.vid, "finish")

        val intent = Intent("action_experiment_finish")
        intent.`package` = AppContext.getContext().packageName
        intent.putExtra("ext_fid", item.fid)
        intent.putExtra("ext_lid", item.lid)
        intent.putExtra("ext_vid", item.vid)
        try {
            AppContext.getContext().sendBroadcast(intent)
        } catch (tw: Throwable) {
        }
    }

    // only acts outside the main process
    fun reloadExperimentDataFromLocal() {
        // The main process updates its set directly in the methods above, so only other processes
        // reload; the storage read runs while holding the lock, so readers wait for it.
        if (!AppContext.isMainProcess()) {
            GlobalScope.launch(CoroutineConfig.dispatcher()) {
                synchronized(experiments) {
                    experiments.run {
                        clear()
                        addAll(ConfigStore.localExperiments())
                    }
                } }
        }
    }

    /**
     * True when any item has the tag and isValid() returns true; started is not checked.
     */
    fun hasRunningExperiment(tag: String) = copyExperimentSet().firstOrNull { it.tags.contains(tag) && it.isValid() } != null

    private class ExperimentMainProcessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return

            if ("action_experiment_begin" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")

                onExperimentBegin(fid, lid, vid)
                return
            }

            if ("act_exper_data_reload" == intent.action) {
                reloadExperimentDataFromLocal()
                return
            }

            if ("action_experiment_finish" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                val set = copyExperimentSet()

                // Matches by the three ids whether or not the item is started; null extras match
                // only items whose ids are null.
                val target = set.firstOrNull { it.fid == fid
                        && it.lid == lid && it.vid == vid }?.apply {
                    ready = false
                    started = false
                    // Tags are removed from UsageSettings in every process, but from ConfigStore
                    // only in the main process.
                    UsageSettings.removeTags(tags)
                }

                target?.run {
                    if (AppContext.isMainProcess()) {
                        GlobalScope.launch(CoroutineConfig.dispatcher()) {
                            ConfigStore.saveExperiments(listOf(this@run), false)
                            ConfigStore.removeTags(this@run.tags)
                        }
                    }
                }
            }
        }
    }

    // finishes the started experiments that are valid, then lists the remaining started ones as JSON
    fun buildExperimentJson(): String? {
        val allExperiments = copyExperimentSet()
        val outgoings = allExperiments.filter { it.started && it.isValid() }

        outgoings.onEach { finishExperiment(it) }
        val incomings = allExperiments.filter { it.started && !it.isValid() }
        // Returns null rather than an empty array when nothing is listed.
        if (incomings.isEmpty()) return null

        val array = JSONArray()
        // Example: A started and valid, B started and not valid, C not started gives a finish
        // broadcast for A and a one-element array holding B's fid, lid and vid.
        incomings.forEach {
            array.put(JSONObject().also {j ->
                j.put("fid", it.fid)
                j.put("lid", it.lid)
                j.put("vid", it.vid)
            })
        }

        return array.toString()
    }

    /**
     * Same as buildExperimentJson, so each call also finishes started items whose isValid() is
     * true.
     */
    fun currentExperimentJson() = buildExperimentJson()
}
