package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.repository.ContentRepository
import javax.inject.Inject

/** Built by its factory from the content repository. */
class GetLiveTVChannelsByCategoryUseCase @Inject constructor(private val contentRepository: ContentRepository)
