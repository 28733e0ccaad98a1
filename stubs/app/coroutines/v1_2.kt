/*
 * Stands in for kotlinx.coroutines.ThreadContextElement under the shortened name the project's
 * merged lambdas use (UiLambda kind 0 is the library's "find one" fold over a context: the first
 * element found, else the next element if it is one).
 */
package app.coroutines

typealias v1_2 = kotlinx.coroutines.ThreadContextElement<*>
