/*
 * The error handler the v3 player holds (PlayerViewModel2.errorHandler). Nothing reads more than
 * the reference yet.
 */
package app.player2

class ErrorHandler
