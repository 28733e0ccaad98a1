/*
 * Stands in for kotlinx.coroutines.flow.MutableStateFlow under the shortened name compiled Java code
 * uses (flow.MutableStateFlow); StateFlows.create makes one around the library's own flow.
 */
package flow

interface MutableStateFlow : kotlinx.coroutines.flow.MutableStateFlow<Any?>
