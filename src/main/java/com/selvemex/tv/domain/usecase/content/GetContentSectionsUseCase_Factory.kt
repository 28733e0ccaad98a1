/*
 * Supplies GetContentSectionsUseCase objects through the Factory interface: each get() call gets a
 * repository from the provider and hands it to newInstance. create builds this factory around a
 * provider, and newInstance builds a use case from a ready repository.
 */
package com.selvemex.tv.domain.usecase.content

import javax.inject.Provider
import com.selvemex.tv.domain.repository.ContentRepository
import t3.Factory
import com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase

class GetContentSectionsUseCase_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>
) : Factory<GetContentSectionsUseCase> {

    override fun get(): GetContentSectionsUseCase {
        // Each call builds a new use case, and the repository is whatever the provider returns at
        // that moment.
        return newInstance(contentRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contentRepositoryProvider: Provider<ContentRepository>
        ): GetContentSectionsUseCase_Factory {
            return GetContentSectionsUseCase_Factory(contentRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(contentRepository: ContentRepository): GetContentSectionsUseCase {
            return GetContentSectionsUseCase(contentRepository)
        }
    }
}
