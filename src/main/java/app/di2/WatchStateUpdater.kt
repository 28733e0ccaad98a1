/*
 * Pure helpers that return changed copies of MainUiPrefs and decide watched status; no input is
 * mutated.
 */
package app.di2

import com.alsario.tvv3.domain.model.WatchProgress

class WatchStateUpdater {
    suspend fun setModernSidebarBlur(prefs: MainUiPrefs, enabled: Boolean): MainUiPrefs {
        return prefs.copy(modernSidebarBlurPref = enabled)
    }

    /**
     * Progress takes priority over the fallback. A completed entry returns true, and a started one
     * (position > 0 or percent > 0) returns false. With position 0 and a null percent, for
     * example, the fallbackCompleted value is returned.
     */
    suspend fun isWatched(progress: WatchProgress?, fallbackCompleted: Boolean): Boolean {
        if (progress != null) {
            if (!progress.isCompleted() && (progress.position > 0 || progress.progressPercent?.let { it > 0f } == true)) return false
            if (progress.isCompleted()) return true
        }
        return fallbackCompleted
    }

    suspend fun setSidebarCatalogs(prefs: MainUiPrefs, enabled: Boolean): MainUiPrefs {
        return prefs.copy(sidebarCatalogsEnabled = enabled)
    }

    suspend fun setSetupWizardDone(prefs: MainUiPrefs, done: Boolean): MainUiPrefs {
        return prefs.copy(hasCompletedSetupWizard = done)
    }
}
