/*
 * Holds one JsonParser as refusal; data-class equality compares only that field.
 */
package app.player2

import app.compat.JsonParser

data class Playback(
    val refusal: JsonParser,
) : PlayerUtils()
