/*
 * The key callback of a lazy list built from a list (kind only tells the call sites apart): the
 * same class as KeyMapper.
 */
package app.player2

typealias KeyFunction = KeyMapper
