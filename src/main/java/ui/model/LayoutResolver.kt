package ui.model

/** Resolves a placeholder's size from a LayoutInput. */
class LayoutResolver
