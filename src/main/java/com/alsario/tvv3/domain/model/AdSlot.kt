/*
 * Maps each ad placement to a stable string key, and fromKey resolves a key back to its slot.
 */
package com.alsario.tvv3.domain.model

/** Pontos de monetização para impressões de anúncios. */
enum class AdSlot(val key: String) {
    APP_OPEN("app_open"),
    PRE_ROLL("pre_roll"),
    MID_ROLL("mid_roll"),
    PLAYER_EXIT("player_exit"),
    CONTENT_DETAIL("content_detail"),
    CATEGORY_CHANGE("category_change"),
    SEARCH_RESULTS("search_results"),
    LIVE_ZAP("live_zap"),
    HOME_RETURN("home_return"),
    DOWNLOAD_START("download_start");

    companion object {
        /**
         * Matches keys exactly and case-sensitively, returning null for an unknown key rather than
         * throwing.
         */
        fun fromKey(key: String): AdSlot? = entries.find { it.key == key }
    }
}
