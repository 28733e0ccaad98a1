package com.selvemex.tv.presentation.screens.player

import state.DatabaseOpener

/** The episodic player's loading state: the spinner singleton its screen checks for. */
internal val LoadingState: DatabaseOpener get() = PlayerWindowHelper.INSTANCE

/** The episodic player's state once the engine has the media prepared and playback may be driven. */
object ContentStreamState : DatabaseOpener()
