/*
 * Supplies GetRecommendationsUseCase objects through the Factory interface. get() takes a
 * ContentRepository from the injected provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in this factory, and newInstance builds a use case when a
 * repository is already available.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetRecommendationsUseCase

class GetRecommendationsUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetRecommendationsUseCase> {

    override fun get(): GetRecommendationsUseCase {
        // Each get() returns a new use case, built with whatever repository the provider supplies
        // at that call.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetRecommendationsUseCase_Factory {
            return GetRecommendationsUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetRecommendationsUseCase {
            return GetRecommendationsUseCase(contentRepository)
        }
    }
}
