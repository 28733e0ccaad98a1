/*
 * A place on a settings screen that focus can be sent back to: the key of the screen's map of
 * focus requesters, held in the state of the target to restore (ScreenLambda kind 1).
 */
package app.settings2

interface FocusTarget
