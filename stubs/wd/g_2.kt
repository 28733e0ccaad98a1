/*
 * Stands in for kotlin.collections.AbstractMap under its shortened name: the map whose entries
 * its toString formats.
 */
package wd

abstract class g_2 : kotlin.collections.AbstractMap<Any?, Any?>()
