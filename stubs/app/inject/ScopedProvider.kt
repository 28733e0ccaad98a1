/*
 * Stands in for Dagger's double-checked provider (dagger.internal.DoubleCheck, shortened jd.c_2)
 * under the name CodecUtils imports from app.inject.
 */
package app.inject

typealias ScopedProvider = jd.c_2<Any?>
