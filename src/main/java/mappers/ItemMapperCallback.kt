/*
 * The key callback of a lazy list built from a list (selector, list, kind): the same merged class
 * as app.player2.KeyMapper, whose kinds it continues.
 */
package mappers

typealias ItemMapperCallback = app.player2.KeyMapper
