package app.ui.lazy

/** The item content a lazy list's DSL builds; a provider lays its items out from it. */
interface LazyGridScope : GridContent
