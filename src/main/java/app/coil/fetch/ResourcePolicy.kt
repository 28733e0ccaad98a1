/*
 * The easing a tween runs through (ResourceKey builds a tween from duration, delay and this):
 * Compose's Easing, whose transform maps the elapsed fraction to the animated fraction.
 */
package app.coil.fetch

typealias ResourcePolicy = androidx.compose.animation.core.Easing
