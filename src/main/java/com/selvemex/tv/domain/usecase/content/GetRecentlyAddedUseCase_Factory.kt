/*
 * Supplies GetRecentlyAddedUseCase objects through the Factory interface. Each get() takes a
 * ContentRepository from the stored provider and hands it to newInstance, which calls the
 * constructor. create builds the factory from a provider, and newInstance builds a use case
 * directly from a repository.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetRecentlyAddedUseCase

class GetRecentlyAddedUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetRecentlyAddedUseCase> {

    override fun get(): GetRecentlyAddedUseCase {
        // The provider is consulted on every call rather than once, so repository sharing follows
        // the provider's scope.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetRecentlyAddedUseCase_Factory {
            return GetRecentlyAddedUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetRecentlyAddedUseCase {
            return GetRecentlyAddedUseCase(contentRepository)
        }
    }
}
