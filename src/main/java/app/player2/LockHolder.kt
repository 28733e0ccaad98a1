/*
 * The monitor object HttpSupport shares between its callers: code that must not run twice at once
 * synchronizes on the one instance.
 */
package app.player2

class LockHolder
