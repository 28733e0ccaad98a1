package app.datastore.mapping

/** The full stored settings record is the UserPreferences model with its string fields. */
typealias UserPreferencesSnapshot = com.selvemex.tv.domain.model.UserPreferences
