/*
 * One entry of the home screen's continue-watching shelf: a title in progress (InProgressItem)
 * or the next episode of a series (NextUp).
 */
package app.home

sealed class ContinueItem
