package app.text

/** A pattern a text is matched against: Kotlin's Regex. */
typealias Config = Regex
