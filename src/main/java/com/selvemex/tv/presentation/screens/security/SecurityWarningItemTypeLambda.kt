package com.selvemex.tv.presentation.screens.security

// Resolves the content type of the item at the given index.
class SecurityWarningItemTypeLambda(
    val defaultKey: SecurityWarningItemDefaultKey,
    val items: ArrayList<String>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Index arrives untyped; a non-Number throws ClassCastException, an out-of-range index
        // IndexOutOfBoundsException.
        val item = items.get((index as Number).toInt())
        return defaultKey(item)
    }
}
