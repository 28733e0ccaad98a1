package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.repository.ContentRepository
import javax.inject.Inject

/**
 * Handed to HomeViewModel. The graph builds it without arguments, its factory from a repository.
 */
class GetContentSectionsUseCase @Inject constructor() {
    constructor(@Suppress("UNUSED_PARAMETER") contentRepository: ContentRepository) : this()
}
