/*
 * The key callback of a lazy list built from a list (ListContentLambda kind 2, the settings
 * workspace's section list): the same class as KeyMapper.
 */
package app.player2

typealias ItemKeyLambda = KeyMapper
