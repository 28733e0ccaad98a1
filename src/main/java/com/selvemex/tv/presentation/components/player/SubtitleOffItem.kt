package com.selvemex.tv.presentation.components.player

/** The "off" entry of the subtitle list, under the name the list builders call. */
typealias SubtitleOffItem = player.selector.SubtitleOffItemContent
