/*
 * Names ad sources by key. fromKey returns null for unknown or differently cased keys.
 */
package com.alsario.tvv3.domain.model

enum class AdNetwork(val key: String) {
    ADMOB("admob"),
    IMA("ima"),
    HOUSE("house");     // unters eigene netzwerk

    companion object {
        fun fromKey(key: String) = entries.find { it.key == key }
    }
}
