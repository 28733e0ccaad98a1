/*
 * Stands in for kotlin.collections.ArrayDeque under its shortened name: the standard library's own
 * class.
 */
package wd

typealias m_2<E> = kotlin.collections.ArrayDeque<E>
