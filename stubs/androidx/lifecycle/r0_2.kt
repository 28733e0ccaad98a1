/*
 * Stands in for androidx.lifecycle.ViewModelStore (shortened name used by the code): the library's
 * own class under that name. LocalDefaults' kind 9 makes a fresh store beside its view-model
 * factory (kind 10); the caller does not tell the class apart further, and the store was chosen.
 */
package androidx.lifecycle

typealias r0_2 = ViewModelStore
