/*
 * Supplies GetLiveTVChannelsByCategoryUseCase objects through the Factory interface. get() takes a
 * ContentRepository from the injected provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance builds a use case
 * straight from a repository without any provider.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsByCategoryUseCase

class GetLiveTVChannelsByCategoryUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetLiveTVChannelsByCategoryUseCase> {

    override fun get(): GetLiveTVChannelsByCategoryUseCase {
        // The provider is read on every get() call, so a new use case is built each time, with the
        // repository the provider gives then.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetLiveTVChannelsByCategoryUseCase_Factory {
            return GetLiveTVChannelsByCategoryUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(
            contentRepository: ContentRepository
        ): GetLiveTVChannelsByCategoryUseCase {
            return GetLiveTVChannelsByCategoryUseCase(contentRepository)
        }
    }
}
