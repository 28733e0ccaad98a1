/*
 * The base of the theme settings screen's actions under the name its subclasses give it
 * (SelectFont carries the chosen AppFont); each subclass is a plain value carrying its choice.
 */
package app.settings2

abstract class PlayerEventListener
