/*
 * Maps any value to null, whatever it is given.
 */
package com.selvemex.tv.presentation.screens.search

object SearchResultsKeyLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
