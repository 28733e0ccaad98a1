package com.selvemex.tv.presentation.components.livetv

/** Which part of the channel selector holds the D-pad: the channel list or the EPG overlay. */
enum class NavigationSection { CHANNEL_LIST, EPG_OVERLAY }
