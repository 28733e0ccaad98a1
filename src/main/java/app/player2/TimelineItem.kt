/*
 * One segment of a channel's row in the program guide: a program or an empty Gap.
 */
package app.player2

abstract class TimelineItem
