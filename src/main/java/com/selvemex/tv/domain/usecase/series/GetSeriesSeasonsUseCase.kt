package com.selvemex.tv.domain.usecase.series

import javax.inject.Inject

/** Built by its factory without arguments. */
class GetSeriesSeasonsUseCase @Inject constructor()
