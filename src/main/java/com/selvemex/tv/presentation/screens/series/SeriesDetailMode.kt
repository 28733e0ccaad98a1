package com.selvemex.tv.presentation.screens.series

/** What the series screen shows: the hero with its actions, or the season rail and episode list. */
enum class SeriesDetailMode { Hero, Episodes }
