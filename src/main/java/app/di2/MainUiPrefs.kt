package app.di2

import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme

/** Preferences the main activity's UI reads. */
data class MainUiPrefs(
	val theme: AppTheme = AppTheme.WHITE,
	val font: AppFont = AppFont.INTER,
	val hasChosenLayout: Boolean?,
	val hasCompletedSetupWizard: Boolean? = null,
	val sidebarCollapsed: Boolean = false,
	val modernSidebarEnabled: Boolean = false,
	val modernSidebarBlurPref: Boolean = false,
	val sidebarCatalogsEnabled: Boolean = false,
)
