package com.selvemex.tv.presentation.screens.security

// Default content type for security warning list items: always null.
object SecurityWarningItemDefaultKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every warning row shares one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
