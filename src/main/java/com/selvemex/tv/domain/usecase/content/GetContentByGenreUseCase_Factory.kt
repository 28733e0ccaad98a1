/*
 * Supplies GetContentByGenreUseCase objects through the Factory interface: get() takes a
 * ContentRepository from the injected provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in this factory, and newInstance can also be used directly
 * when a repository is already available.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetContentByGenreUseCase

class GetContentByGenreUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetContentByGenreUseCase> {

    override fun get(): GetContentByGenreUseCase {
        // The provider is read on every call, not once at construction, so its scoping decides
        // whether use cases share one repository.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetContentByGenreUseCase_Factory {
            return GetContentByGenreUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetContentByGenreUseCase {
            return GetContentByGenreUseCase(contentRepository)
        }
    }
}
