package com.selvemex.tv.presentation.screens.home.components

import app.home.navigation.NavItem

// Default content type: looks up the item but assigns no type.
private class ItemsIndexedKeyProvider(
    private val items: List<NavItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside items, though the result is always null.
        items[index]
        return null
    }
}
