/*
 * The profile screens' shared motion curve (the file class ProfileSelectionKt, whose field the
 * profile PIN keyboard lambda and the avatar colour update read, and that the PIN overlay's
 * slide-in tween takes as its easing). Its callers show only that it is an easing curve: it is the
 * standard emphasis curve (Material's fast-out-slow-in). The file also holds the profile's
 * autoplay list, renderAutoplayItems, in compiled form.
 */
package app.profile2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

@JvmField
val accentColor: CubicBezierEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

/**
 * The profile's autoplay list in compiled form (items, whether an entry is being added, the add
 * action, the remove action, then the composer and its changed flags): one row per entry with a
 * remove button (onRemove gets the entry and its index), "Nothing to play next" when the list is
 * empty, and an add button that is off while an entry is being added.
 */
@Suppress("UNUSED_PARAMETER")
fun renderAutoplayItems(
    items: List<*>,
    isAdding: Boolean,
    onAdd: ke.a_2,
    onRemove: ke.p_2,
    composer: b1.u_2,
    changed: Int,
) {
    (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            if (items.isEmpty()) {
                androidx.tv.material3.Text(androidx.compose.ui.res.stringResource(R.string.autoplay_no_items))
            }
            items.forEachIndexed { index, item ->
                androidx.compose.foundation.layout.Row(
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
                ) {
                    androidx.tv.material3.Text(item.toString())
                    androidx.tv.material3.Button(onClick = { onRemove.e(item, index, null, null) }) {
                        androidx.tv.material3.Text(androidx.compose.ui.res.stringResource(R.string.cd_remove))
                    }
                }
            }
            androidx.tv.material3.Button(onClick = { onAdd.invoke() }, enabled = !isAdding) {
                androidx.tv.material3.Text(androidx.compose.ui.res.stringResource(R.string.cd_add))
            }
        }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer.composer, 0)
}
