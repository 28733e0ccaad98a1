package state

/** The episodic player's name for the player content state (see DatabaseOpener). */
typealias ContentState = DatabaseOpener
