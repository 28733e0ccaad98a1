/*
 * Builds a UserLoginViewModel from an application, a login use case and an error-message source.
 * The constructor and create() only store providers; get() resolves each one in constructor order
 * and passes the results to newInstance, which calls the view model constructor directly.
 */
package com.selvemex.tv.presentation.screens.auth;

import android.app.Application;

import app.i18n.ErrorMessages;

import com.selvemex.tv.domain.usecase.auth.LoginUserUseCase;

import javax.inject.Provider;

public final class UserLoginViewModel_Factory implements t3.c_2 {
  private final Provider<Application> applicationProvider;

  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<ErrorMessages> errorHandlerProvider;

  public UserLoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ErrorMessages> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserLoginViewModel get() {
    // Each call asks all three providers again and returns a new view model; the argument order
    // must match the UserLoginViewModel constructor.
    return newInstance(applicationProvider.get(), loginUserUseCaseProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Calls no provider; resolution waits until get().
   */
  public static UserLoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ErrorMessages> errorHandlerProvider) {
    return new UserLoginViewModel_Factory(applicationProvider, loginUserUseCaseProvider, errorHandlerProvider);
  }

  public static UserLoginViewModel newInstance(Application application,
      LoginUserUseCase loginUserUseCase, ErrorMessages errorHandler) {
    return new UserLoginViewModel(application, loginUserUseCase, errorHandler);
  }
}
