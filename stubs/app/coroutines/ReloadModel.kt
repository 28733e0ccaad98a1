/*
 * Stands in for kotlinx.coroutines' Mutex implementation (kotlinx.coroutines.sync.MutexImpl) under
 * the shortened name AuthManager constructs: a Mutex made by the library's Mutex() factory.
 */
package app.coroutines

import kotlinx.coroutines.sync.Mutex

class ReloadModel : Mutex by Mutex()
