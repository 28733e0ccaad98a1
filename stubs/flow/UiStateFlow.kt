/*
 * Stands in for kotlinx.coroutines.flow.StateFlow under the shortened name compiled Java code uses
 * (flow.UiStateFlow).
 */
package flow

interface UiStateFlow : kotlinx.coroutines.flow.StateFlow<Any?>
