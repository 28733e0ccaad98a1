/*
 * The profile screens' shared motion curve (the file class ProfileSelectionKt, whose field the
 * profile PIN keyboard lambda and the avatar colour update read, and that the PIN overlay's
 * slide-in tween takes as its easing). Its callers show only that it is an easing curve: it is the
 * standard emphasis curve (Material's fast-out-slow-in).
 */
package app.profile2

import androidx.compose.animation.core.CubicBezierEasing

@JvmField
val accentColor: CubicBezierEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
