package app.ui.lazy.layout

import app.ui.state.LayoutProvider
import app.ui.state.LayoutScope

/** A lazy layout's state: its layout provider, its current items and its scope. */
class ListState(
    @JvmField val provider: LayoutProvider,
    @JvmField var items: List<*>,
    @JvmField val scope: LayoutScope,
)
