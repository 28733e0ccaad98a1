/*
 * Single shared instance of a DatabaseOpener subclass that adds no members.
 */
package com.selvemex.tv.presentation.screens.player;

import state.DatabaseOpener;

public final class PlayerWindowHelper extends DatabaseOpener {
    public static final PlayerWindowHelper INSTANCE = new PlayerWindowHelper();
}
