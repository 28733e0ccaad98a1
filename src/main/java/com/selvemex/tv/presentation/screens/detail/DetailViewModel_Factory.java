/*
 * Creates a DetailViewModel from a single ContentRepository provider: it is built through the
 * constructor or create, and get then calls newInstance.
 */
package com.selvemex.tv.presentation.screens.detail;

import javax.inject.Provider;

import com.selvemex.tv.domain.repository.ContentRepository;

public final class DetailViewModel_Factory implements t3.c_2 {
    private final Provider<ContentRepository> contentRepositoryProvider;

    public DetailViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    public static DetailViewModel_Factory create(Provider<ContentRepository> contentRepositoryProvider) {
        return new DetailViewModel_Factory(contentRepositoryProvider);
    }

    public static DetailViewModel newInstance(ContentRepository contentRepository) {
        return new DetailViewModel(contentRepository);
    }

    @Override
    public DetailViewModel get() {
        // The repository provider is queried on every get call, so whether the repository is
        // shared across view models follows its binding.
        return newInstance(this.contentRepositoryProvider.get());
    }
}
