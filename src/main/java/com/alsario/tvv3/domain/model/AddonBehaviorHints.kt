/*
 * Optional add-on flags, where null means the hint was absent, which is distinct from false.
 */
package com.alsario.tvv3.domain.model

data class AddonBehaviorHints(
    val configurable: Boolean? = null,
    val configurationRequired: Boolean? = null,
    val newEpisodeNotifications: Boolean? = null
)
