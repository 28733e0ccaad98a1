/*
 * Defines broadcast severities and maps API strings onto them.
 */
package com.alsario.tvv3.domain.model

enum class BroadcastLevel {
    INFO,
    WARNING,
    CRITICAL;

    companion object {
        /**
         * Trims and lowercases input first, so " Warning " matches WARNING; null or unrecognised
         * values fall back to INFO.
         */
        fun fromApi(value: String?): BroadcastLevel =
            when (value?.trim()?.lowercase()) {
                "warning" -> WARNING
                "critical" -> CRITICAL
                else -> INFO
            }
    }
}
