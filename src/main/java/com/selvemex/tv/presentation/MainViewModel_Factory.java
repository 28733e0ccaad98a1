/*
 * Builds MainViewModel instances from seven providers. get resolves every provider and passes the
 * results to newInstance, which calls the MainViewModel constructor. The static create and
 * newInstance let callers build the factory, or a view model, without an instance. Each get
 * returns a new view model, and the argument order in newInstance must match the constructor's
 * parameter order.
 */
package com.selvemex.tv.presentation;

import android.content.Context;

import javax.inject.Provider;

import app.update.UpdateContextHolder;

public final class MainViewModel_Factory implements t3.c_2 {
    private final Provider<com.selvemex.tv.data.local.datastore.UserPreferencesManager> userPreferencesManagerProvider;

    private final Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider;

    private final Provider<com.selvemex.tv.core.security.DynamicUserAgentManager> dynamicUserAgentManagerProvider;

    private final Provider<com.selvemex.tv.domain.repository.AuthRepository> authRepositoryProvider;

    private final Provider<com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase> checkForUpdateUseCaseProvider;

    /**
     * Typed as UpdateContextHolder. It supplies the updateManager argument of the view model.
     */
    private final Provider<UpdateContextHolder> updateManagerProvider;

    private final Provider<Context> contextProvider;

    public MainViewModel_Factory(Provider<com.selvemex.tv.data.local.datastore.UserPreferencesManager> userPreferencesManagerProvider,
            Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider,
            Provider<com.selvemex.tv.core.security.DynamicUserAgentManager> dynamicUserAgentManagerProvider,
            Provider<com.selvemex.tv.domain.repository.AuthRepository> authRepositoryProvider,
            Provider<com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase> checkForUpdateUseCaseProvider,
            Provider<UpdateContextHolder> updateManagerProvider, Provider<Context> contextProvider) {
        this.userPreferencesManagerProvider = userPreferencesManagerProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.dynamicUserAgentManagerProvider = dynamicUserAgentManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.checkForUpdateUseCaseProvider = checkForUpdateUseCaseProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MainViewModel get() {
        // Java evaluates arguments left to right, so the providers are called in field order, user
        // preferences first and context last.
        return newInstance(userPreferencesManagerProvider.get(), tokenManagerProvider.get(), dynamicUserAgentManagerProvider.get(), authRepositoryProvider.get(), checkForUpdateUseCaseProvider.get(), updateManagerProvider.get(), contextProvider.get());
    }

    public static MainViewModel_Factory create(
            Provider<com.selvemex.tv.data.local.datastore.UserPreferencesManager> userPreferencesManagerProvider,
            Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider,
            Provider<com.selvemex.tv.core.security.DynamicUserAgentManager> dynamicUserAgentManagerProvider,
            Provider<com.selvemex.tv.domain.repository.AuthRepository> authRepositoryProvider,
            Provider<com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase> checkForUpdateUseCaseProvider,
            Provider<UpdateContextHolder> updateManagerProvider, Provider<Context> contextProvider) {
        // Passes the providers through in constructor order; swapping two with the same type would
        // not be caught by the compiler.
        return new MainViewModel_Factory(userPreferencesManagerProvider, tokenManagerProvider, dynamicUserAgentManagerProvider, authRepositoryProvider, checkForUpdateUseCaseProvider, updateManagerProvider, contextProvider);
    }

    public static MainViewModel newInstance(
            com.selvemex.tv.data.local.datastore.UserPreferencesManager userPreferencesManager,
            com.selvemex.tv.data.local.datastore.TokenManager tokenManager,
            com.selvemex.tv.core.security.DynamicUserAgentManager dynamicUserAgentManager,
            com.selvemex.tv.domain.repository.AuthRepository authRepository, com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase checkForUpdateUseCase,
            UpdateContextHolder updateManager, Context context) {
        // Every call creates a separate MainViewModel; any sharing comes from the instances passed
        // in.
        return new MainViewModel(userPreferencesManager, tokenManager, dynamicUserAgentManager, authRepository, checkForUpdateUseCase, updateManager, context);
    }
}
