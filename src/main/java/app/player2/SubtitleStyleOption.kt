/*
 * Which view the subtitle panel shows: the option list, or the style page for one option.
 * Choosing an option switches the panel to OPTION; the style repeater waits for STYLE.
 */
package app.player2

enum class SubtitleStyleOption {
    OPTION,
    STYLE,
}
