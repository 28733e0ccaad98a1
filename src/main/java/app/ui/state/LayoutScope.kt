package app.ui.state

/** The scope a ListState's items are laid out in. */
class LayoutScope
