/*
 * Supplies GetSeriesSeasonsUseCase instances through a javax.inject Provider of ContentRepository.
 * create wraps the provider, and each get() pulls a repository from it and hands it to
 * newInstance, which constructs the use case.
 */
package com.selvemex.tv.domain.usecase.series

import com.selvemex.tv.domain.repository.ContentRepository
import com.selvemex.tv.domain.usecase.series.GetSeriesSeasonsUseCase
import javax.inject.Provider

class GetSeriesSeasonsUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : t3.c_2<GetSeriesSeasonsUseCase> {

    /**
     * A new use case is built on every call, since no instance is cached here.
     */
    override fun get(): GetSeriesSeasonsUseCase {
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetSeriesSeasonsUseCase_Factory {
            return GetSeriesSeasonsUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetSeriesSeasonsUseCase {
            return GetSeriesSeasonsUseCase()
        }
    }
}
