package app.detail

/** The user picked [season] in the season row. */
data class SeasonSelectedEvent(val season: Int) : DetailEvent()
