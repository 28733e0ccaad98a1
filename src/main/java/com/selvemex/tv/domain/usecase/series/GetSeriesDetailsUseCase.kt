package com.selvemex.tv.domain.usecase.series

import javax.inject.Inject

/** Built by its factory without arguments. */
class GetSeriesDetailsUseCase @Inject constructor()
