/*
 * Enumerates ad lifecycle events, each carrying the lowercase key string that identifies it.
 */
package com.alsario.tvv3.domain.model

enum class AdEvent(val key: String) {
    IMPRESSION("impression"),   // a darstellung eines anzeige
    CLICK("click"),             // anklick
    SKIP("skip"),               // überspringen
    COMPLETE("complete"),       // abgespielt
    ERROR("error"),
}
