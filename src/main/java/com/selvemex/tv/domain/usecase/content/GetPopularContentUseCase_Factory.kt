/*
 * Supplies GetPopularContentUseCase objects through the Factory interface. get() asks the provider
 * for a ContentRepository and passes it to newInstance, which calls the constructor. create wraps
 * a provider in this factory, and newInstance can build a use case from a repository already in
 * hand.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetPopularContentUseCase

class GetPopularContentUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetPopularContentUseCase> {

    override fun get(): GetPopularContentUseCase {
        // A new use case is made on each call, and whether the repository is shared depends on the
        // provider.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetPopularContentUseCase_Factory {
            return GetPopularContentUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetPopularContentUseCase {
            return GetPopularContentUseCase(contentRepository)
        }
    }
}
