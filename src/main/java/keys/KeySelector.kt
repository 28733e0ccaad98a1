/*
 * The item key of a settings list row (kind 28: the theme options): a theme is keyed by its enum
 * name. kind only tells the call sites apart.
 */
package keys

import com.alsario.tvv3.domain.model.AppTheme

class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as AppTheme).name
}
