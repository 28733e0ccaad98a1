/*
 * Exposes System.currentTimeMillis as a () -> Long value that callers invoke for wall-clock
 * milliseconds.
 */
package app.imageload

val currentTimeMillis = System::currentTimeMillis
