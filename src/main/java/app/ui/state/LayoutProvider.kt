package app.ui.state

/** Provides the layout a ListState lays its items out with. */
class LayoutProvider
