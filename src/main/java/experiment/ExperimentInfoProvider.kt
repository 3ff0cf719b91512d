/*
 * Hands InfoRegistry the started experiments as JSON from ExperimentCenter.
 */
package experiment

import core.base.app.info.InfoRegistry

object ExperimentInfoProvider : InfoRegistry.InfoProvider {

    override fun provideExperimentInfo(): String? {
        return ExperimentCenter.currentExperimentJson()
    }
}
