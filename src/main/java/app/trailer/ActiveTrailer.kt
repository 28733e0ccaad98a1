/*
 * The hero backdrop (auto trailer) the home hero is showing right now. The hero scene writes it;
 * the navigation callbacks that open a detail page hand it on as the page's hero backdrop.
 */
@file:JvmName("ActiveTrailer")

package app.trailer

@Volatile
var activeTrailerUrl: String? = null
