/*
 * Stands in for androidx.lifecycle.LifecycleOwner (shortened name used by the code): the library's
 * own interface under that name, so the owners Compose and the activity hand over are w_2 as they
 * are.
 */
package androidx.lifecycle

typealias w_2 = LifecycleOwner
