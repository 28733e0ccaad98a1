/*
 * The time units of the player's clock (SyncCoroutine's kind 22 ticks a clock state once a second
 * and reads these entries around each tick): kotlin.time's duration units.
 */
package app.player2

typealias ClockConstants = kotlin.time.DurationUnit
