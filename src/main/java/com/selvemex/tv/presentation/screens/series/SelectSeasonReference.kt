/*
 * Wraps a function reference whose receiver is a SeriesDetailViewModel, so invoking it with a
 * season calls selectSeason on that view model.
 */
package com.selvemex.tv.presentation.screens.series

import com.selvemex.tv.domain.model.Season
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectSeasonReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    (Season) -> Any? {
    /**
     * The receiver is cast on every call, so a receiver of any other type throws
     * ClassCastException.
     */
    override fun invoke(p0: Season) {
        (receiver as SeriesDetailViewModel).selectSeason(p0)
    }
}
