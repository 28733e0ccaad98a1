/*
 * Empty final class with no fields, no methods and no declared constructor.
 */
package com.selvemex.tv.presentation.screens.player;

public final class PlayerScreenPlaceholder {
}
