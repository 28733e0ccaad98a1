/*
 * Immutable flags describing the viewer profile and content of a request; each defaults to false
 * or null when unset.
 */
package com.alsario.tvv3.domain.model

data class AdRequestContext(
    val isKidsProfile: Boolean = false,
    val isAdultContent: Boolean = false,
    val isLiveContent: Boolean = false,
    val contentType: String? = null
)
