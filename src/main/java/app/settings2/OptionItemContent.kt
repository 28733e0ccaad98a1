/*
 * Supplies composable content for option settings in one of two shapes, chosen by kind. Kind 0
 * draws a scrollable list of options capped at 320 dp, and kind 1 draws a single
 * SettingsOptionItem row. The two public constructors fix kind and pack their arguments into the
 * untyped payload, options and actions fields. invoke then casts those fields back according to
 * kind, so what each field means depends on which constructor built the instance.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.options.OptionListContent

class OptionItemContent private constructor(
    val kind: Int,
    val title: String,
    val selected: Boolean,
    val source: u1.x,
    val payload: Any?,
    val options: Any?,
    val actions: Any?,
) : @Composable (Any) -> Unit {

    /**
     * Single-row form: payload holds value, options holds onClick and actions holds onAction.
     */
    constructor(
        title: String,
        value: String,
        selected: Boolean,
        onClick: () -> Unit,
        source: u1.x,
        onAction: () -> Unit,
    ) : this(1, title, selected, source, value, onClick, onAction)

    /**
     * List form: payload holds onSelect, while options and actions hold the two lists.
     */
    constructor(
        title: String,
        options: List<*>,
        actions: List<*>,
        onSelect: Function1<*, *>,
        source: u1.x,
        selected: Boolean,
    ) : this(0, title, selected, source, onSelect, options, actions)

    @Composable
    override fun invoke(scope: Any) {
        // kind 0: scrollable option list inside a dialog; otherwise a single option row
        when (kind) {
            0 -> {
                val handler = payload as Function1<*, *>
                val opts = options as List<*>
                val acts = actions as List<*>
                Box(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(selected, title, handler, opts, acts, source) {
                            OptionListContent(selected, opts, acts, title, handler, source, 1)
                        },
                    )
                }
            }
            else -> {
                val value = payload as String
                val handler = options as () -> Unit
                val action = actions as () -> Unit
                SettingsOptionItem(
                    title = title,
                    id = value,
                    checked = selected,
                    whenEmpty = source,
                    removeItemOnResume = handler,
                    content = action,
                )
            }
        }
    }
}
