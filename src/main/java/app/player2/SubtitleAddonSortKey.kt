/*
 * Produces sort keys from addonOrder. Kind 0 ranks an indexed subtitle by its addon's mapped
 * value, placing unknown addons last. Other kinds return whether a name appears in the map.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

internal class SubtitleAddonSortKey(
    private val addonOrder: LinkedHashMap<String, Int>,
    private val kind: Int
) : Function1<Any?, Comparable<*>?> {
    override fun invoke(item: Any?): Comparable<*>? {
        return when (kind) {
            0 -> {
                val subtitle = (item as IndexedValue<Subtitle>).value.addonName
                addonOrder.get(subtitle) ?: Int.MAX_VALUE
            }
            else -> addonOrder.containsKey(item as String)
        }
    }
}
