/*
 * Holds the phrase quiz's lists in a process-wide object, so they outlive any page.
 * selectedPhrases is recomputed on every read, so its indices shift when shownPhrases changes.
 */
package app.phrase

import com.weldeza.pharse.bean.PhraseBean
import com.weldeza.pharse.bean.RoboUserBean

/** The phrase quiz's lists, shared by the list page and the detail page. */
object PhraseStore {
    val robotUsers = ArrayList<RoboUserBean>()
    val allPhrases = ArrayList<PhraseBean>()
    val shownPhrases = ArrayList<PhraseBean>()
    var phraseIndex = 0
    var coinLevel = 0

    /** The quiz rows shown so far; the detail page's intent extra indexes this list. */
    val selectedPhrases: List<PhraseBean> get() = shownPhrases.filter { it.type == 1 }
}
