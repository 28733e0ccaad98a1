/*
 * The item key of a settings list row: a theme (kind 28, the theme options) or a settings section
 * (kind 11, the workspace's section list) is keyed by its enum name.
 */
package keys

import com.alsario.tvv3.domain.model.AppTheme

class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 11) (item as app.settings2.SettingValue).name else (item as AppTheme).name
}
