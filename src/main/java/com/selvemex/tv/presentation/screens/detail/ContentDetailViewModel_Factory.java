/*
 * Builds a ContentDetailViewModel from six providers. The constructor or create stores them, and
 * each get call pulls one value from every provider and hands them to newInstance in a fixed
 * order. That order is details, isFavorite, add, remove, watch progress, then error mapper. It is
 * the same in create, the constructor and newInstance but differs from the field declaration
 * order, so any reordering has to happen in all three together.
 */
package com.selvemex.tv.presentation.screens.detail;

import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase;
import com.selvemex.tv.domain.usecase.user.AddToFavoritesUseCase;
import com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase;
import com.selvemex.tv.domain.usecase.user.IsFavoriteUseCase;
import com.selvemex.tv.domain.usecase.user.RemoveFromFavoritesUseCase;

import app.errors.ErrorMessageMapper;

import javax.inject.Provider;

public final class ContentDetailViewModel_Factory implements t3.c_2 {
    private final Provider<AddToFavoritesUseCase> addToFavoritesUseCaseProvider;
    /**
     * Supplies the ErrorMessageMapper; although the field is named for an error handler, its type
     * is the mapper, and it is always the last argument.
     */
    private final Provider<ErrorMessageMapper> errorHandlerProvider;
    private final Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider;
    private final Provider<GetWatchProgressUseCase> getWatchProgressUseCaseProvider;
    private final Provider<IsFavoriteUseCase> isFavoriteUseCaseProvider;
    private final Provider<RemoveFromFavoritesUseCase> removeFromFavoritesUseCaseProvider;

    public ContentDetailViewModel_Factory(Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider, Provider<IsFavoriteUseCase> isFavoriteUseCaseProvider, Provider<AddToFavoritesUseCase> addToFavoritesUseCaseProvider, Provider<RemoveFromFavoritesUseCase> removeFromFavoritesUseCaseProvider, Provider<GetWatchProgressUseCase> getWatchProgressUseCaseProvider, Provider<ErrorMessageMapper> errorHandlerProvider) {
        this.getContentDetailsUseCaseProvider = getContentDetailsUseCaseProvider;
        this.isFavoriteUseCaseProvider = isFavoriteUseCaseProvider;
        this.addToFavoritesUseCaseProvider = addToFavoritesUseCaseProvider;
        this.removeFromFavoritesUseCaseProvider = removeFromFavoritesUseCaseProvider;
        this.getWatchProgressUseCaseProvider = getWatchProgressUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * A static entry point equivalent to the constructor. It keeps no cache, so each call yields a
     * new factory.
     */
    public static ContentDetailViewModel_Factory create(Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider, Provider<IsFavoriteUseCase> isFavoriteUseCaseProvider, Provider<AddToFavoritesUseCase> addToFavoritesUseCaseProvider, Provider<RemoveFromFavoritesUseCase> removeFromFavoritesUseCaseProvider, Provider<GetWatchProgressUseCase> getWatchProgressUseCaseProvider, Provider<ErrorMessageMapper> errorHandlerProvider) {
        return new ContentDetailViewModel_Factory(getContentDetailsUseCaseProvider, isFavoriteUseCaseProvider, addToFavoritesUseCaseProvider, removeFromFavoritesUseCaseProvider, getWatchProgressUseCaseProvider, errorHandlerProvider);
    }

    /**
     * Bypasses the providers entirely, so callers that already hold the six dependencies can
     * construct the view model directly.
     */
    public static ContentDetailViewModel newInstance(GetContentDetailsUseCase getContentDetailsUseCase, IsFavoriteUseCase isFavoriteUseCase, AddToFavoritesUseCase addToFavoritesUseCase, RemoveFromFavoritesUseCase removeFromFavoritesUseCase, GetWatchProgressUseCase getWatchProgressUseCase, ErrorMessageMapper errorMessageMapper) {
        return new ContentDetailViewModel(getContentDetailsUseCase, isFavoriteUseCase, addToFavoritesUseCase, removeFromFavoritesUseCase, getWatchProgressUseCase, errorMessageMapper);
    }

    @Override
    public ContentDetailViewModel get() {
        // Each provider is asked once per get call. Whether dependencies are shared between view
        // models therefore depends on how each provider is bound, not on this factory.
        return newInstance(this.getContentDetailsUseCaseProvider.get(), this.isFavoriteUseCaseProvider.get(), this.addToFavoritesUseCaseProvider.get(), this.removeFromFavoritesUseCaseProvider.get(), this.getWatchProgressUseCaseProvider.get(), this.errorHandlerProvider.get());
    }
}
