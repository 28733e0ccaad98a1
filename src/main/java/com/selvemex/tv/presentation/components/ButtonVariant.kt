package com.selvemex.tv.presentation.components

/**
 * Style of an IPTV button (see app.ui.iptv.iptvButton): Primary is the filled white button,
 * Secondary the grey one, Text the outlined one. Primary is ordinal 2, as the switch table in
 * app.ui.iptv.ButtonVariantOrdinals expects.
 */
enum class ButtonVariant { Secondary, Text, Primary }

/** Size of an IPTV button: padding 16/24/32 dp across and icon 18/20/24 dp. */
enum class ButtonSize { Small, Medium, Large }
