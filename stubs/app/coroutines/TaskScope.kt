/*
 * Stands in for kotlinx.coroutines.CoroutineScope under the name the compiled lambdas cast the
 * remembered coroutine scope to.
 */
package app.coroutines

typealias TaskScope = kotlinx.coroutines.CoroutineScope
