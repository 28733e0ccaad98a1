// Stands in for kotlinx.coroutines' Mutex (MutexImpl, made unlocked) under its shortened name.
package k6

import kotlinx.coroutines.sync.Mutex

class p_2 : Mutex by Mutex()
