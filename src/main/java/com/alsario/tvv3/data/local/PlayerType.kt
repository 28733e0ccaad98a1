/*
 * The player choice of the player settings (internal or external player), as the settings rows and
 * the stream auto-play read it: the same type as PlayerInternalMode.
 */
package com.alsario.tvv3.data.local

typealias PlayerType = PlayerInternalMode
