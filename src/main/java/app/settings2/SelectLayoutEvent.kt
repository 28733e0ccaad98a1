/*
 * Declares the setting action that carries the chosen home layout.
 */
package app.settings2

import com.alsario.tvv3.domain.model.HomeLayout

data class SelectLayout(val layout: HomeLayout) : SettingAction()
