/*
 * The discover and search screens' file class, as the graph and the settings setters reach it:
 * its Compose stability word (FlagsProvider reads it, 0: stable) and setFlag, the helper
 * SettingsStateSetter's kinds 10 and 11 write a flag through.
 */
package app.layout

object DiscoverSearchScreens {
    @JvmField val stable: Int = 0

    @JvmStatic fun setFlag(state: app.slots.d1_2<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * The chip colours and border the filter chips of the search screen pass (ScreenContentLambda
     * kind 11): null, the library's own filter-chip colours and border.
     */
    @JvmStatic fun topPadding(composer: androidx.compose.runtime.Composer): androidx.compose.material3.SelectableChipColors? = null

    @JvmStatic fun bottomPadding(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.BorderStroke? = null

    /** The chip's content slot (row scope, composer, changed flags): the retry label. */
    @JvmField val slotRetry: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> = { _, composer, changed ->
        @Suppress("UNCHECKED_CAST")
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvemex.tv.R.string.retry))
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
