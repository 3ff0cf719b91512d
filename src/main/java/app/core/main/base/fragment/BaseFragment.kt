/*
 * Inflates the subclass's layoutId and, once the view exists, calls the setup hooks in a fixed
 * order: handleArguments, onSetup, onInit, onInitialize, onFragmentCreated, then initView.
 * findCachedView remembers findViewById results per id until the view is destroyed. Resume and
 * pause always reach onPageResume and onPagePause, while onPageShow and onPageHide also depend on
 * whether the fragment is hidden.
 */
package app.core.main.base.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The layout-id fragment base (one home for its import names): inflates [layoutId], runs the
 * subclass's setup hook (each subclass names it its own way) once the view exists, caches view
 * look-ups until [clearViewCache], and reports page resume/pause/restart.
 */
abstract class BaseFragment : Fragment() {
    abstract val layoutId: Int

    private val viewCache = SparseArray<View>()
    private var stopped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleArguments(savedInstanceState)
        onSetup(savedInstanceState)
        onInit(savedInstanceState)
        onInitialize(savedInstanceState)
        onFragmentCreated(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun handleArguments(savedInstanceState: Bundle?) {}
    open fun onSetup(savedInstanceState: Bundle?) {}
    open fun onInit(savedInstanceState: Bundle?) {}
    open fun onInitialize(savedInstanceState: Bundle?) {}
    open fun onFragmentCreated(savedInstanceState: Bundle?) {}

    open fun findCachedView(id: Int): View? {
        var view = viewCache.get(id)
        if (view == null) {
            // Without a view, before onCreateView or after onDestroyView, the lookup answers null
            // and caches nothing. An id missing from the layout is not cached either, so it is
            // searched again on the next call.
            view = getView()?.findViewById(id) ?: return null
            viewCache.put(id, view)
        }
        return view
    }

    open fun findViewCached(id: Int): View? = findCachedView(id)

    open fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references into the destroyed view hierarchy, so a re-created view
        // is looked up afresh.
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // stopped is never reset, so every start after the first stop counts as a restart.
        if (stopped) onPageRestart()
    }

    override fun onResume() {
        super.onResume()
        onPageResume()
        // A fragment hidden in a tab host still gets onPageResume but not onPageShow.
        if (!isHidden) onPageShow()
    }

    override fun onPause() {
        super.onPause()
        onPagePause()
        if (!isHidden) onPageHide()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    open fun onPageResume() {}
    open fun onPagePause() {}
    open fun onPageRestart() {}

    /** The page became visible (resumed, or shown again in a tab host) or stopped being visible. */
    open fun onPageShow() {}
    open fun onPageHide() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While the fragment is not resumed, visibility changes are left to onResume and onPause,
        // which check isHidden themselves.
        if (isResumed) if (hidden) onPageHide() else onPageShow()
    }

    open fun getContentView(): View? = view

    /** Called when the tab host shows this fragment again from its cache. */
    open fun onShown() {}

    // the dashboard's hooks: the views it binds, the dialogs' host context, its refresh timer
    open fun initData(savedInstanceState: Bundle?) {}
    open fun bindViews(view: View?) {}
    /**
     * requireContext throws when the fragment is not attached.
     */
    open fun getHostContext(): android.content.Context = requireContext()
    open fun startRefreshTimer() {}

    // the settings pages' hooks: their setup, and dropping their own view caches
    open fun initView(savedInstanceState: Bundle?) {}
    open fun clearCachedViews() {}
}
