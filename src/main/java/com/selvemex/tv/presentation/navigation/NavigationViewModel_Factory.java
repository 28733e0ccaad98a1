/*
 * Builds a NavigationViewModel from an IsAuthenticatedUseCase supplied by a Provider. get pulls a
 * use case from the provider and hands it to newInstance, which calls the constructor directly.
 */
package com.selvemex.tv.presentation.navigation;

import javax.inject.Provider;

import com.selvemex.tv.domain.usecase.auth.IsAuthenticatedUseCase;

public final class NavigationViewModel_Factory implements t3.c_2 {
  private final Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;

  public NavigationViewModel_Factory(Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    this.isAuthenticatedUseCaseProvider = isAuthenticatedUseCaseProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Asks the provider on every call, so each view model gets whatever instance the provider
    // returns at that moment.
    return newInstance(isAuthenticatedUseCaseProvider.get());
  }

  public static NavigationViewModel_Factory create(
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    return new NavigationViewModel_Factory(isAuthenticatedUseCaseProvider);
  }

  public static NavigationViewModel newInstance(IsAuthenticatedUseCase isAuthenticatedUseCase) {
    return new NavigationViewModel(isAuthenticatedUseCase);
  }
}
