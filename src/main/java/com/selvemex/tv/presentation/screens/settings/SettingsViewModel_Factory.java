/*
 * Builds SettingsViewModel instances for the injection graph from seven providers. Five of them
 * cover the settings flows: reading and updating user preferences, logging out, the user profile
 * repository and the update check. The other two are the error message mapper and the string
 * provider. create stores the providers, get resolves all seven in constructor order and passes
 * them to newInstance, and newInstance calls the SettingsViewModel constructor. The factory keeps
 * no other state and resolves nothing before get runs.
 */
package com.selvemex.tv.presentation.screens.settings;

import com.selvemex.tv.data.repository.UserProfileRepository;
import com.selvemex.tv.domain.usecase.auth.LogoutUseCase;
import com.selvemex.tv.domain.usecase.user.UpdateUserPreferencesUseCase;
import app.errors.ErrorMessageMapper;
import app.i18n.StringProvider;
import inject.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase;
import com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase;

/**
 * All fields are final and set once in the constructor, so a factory always builds from the same
 * providers.
 */
public final class SettingsViewModel_Factory implements Factory {
  /**
   * Each field holds a provider, not a resolved dependency, so objects are created only when get
   * asks for them.
   */
  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<UpdateUserPreferencesUseCase> updateUserPreferencesUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * This provider supplies the data-layer UserProfileRepository type directly, while most other
   * dependencies here are domain use cases.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CheckForUpdateUseCase> checkForUpdateUseCaseProvider;

  /**
   * The field is named errorHandler, but its type is ErrorMessageMapper.
   */
  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  /**
   * The string provider is later used by the view model for user-facing texts, such as the update
   * messages set in UpdateCheckCollector.
   */
  private final Provider<StringProvider> stringProvider;

  public SettingsViewModel_Factory(
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<UpdateUserPreferencesUseCase> updateUserPreferencesUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CheckForUpdateUseCase> checkForUpdateUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.updateUserPreferencesUseCaseProvider = updateUserPreferencesUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.checkForUpdateUseCaseProvider = checkForUpdateUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Queries all seven providers on every call, in constructor order, and returns a new view model
   * each time. If any provider throws, no view model is built.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(getUserPreferencesUseCaseProvider.get(), updateUserPreferencesUseCaseProvider.get(), logoutUseCaseProvider.get(), userProfileRepositoryProvider.get(), checkForUpdateUseCaseProvider.get(), errorHandlerProvider.get(), stringProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; no dependency is touched until get.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<UpdateUserPreferencesUseCase> updateUserPreferencesUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CheckForUpdateUseCase> checkForUpdateUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    return new SettingsViewModel_Factory(getUserPreferencesUseCaseProvider, updateUserPreferencesUseCaseProvider, logoutUseCaseProvider, userProfileRepositoryProvider, checkForUpdateUseCaseProvider, errorHandlerProvider, stringProvider);
  }

  /**
   * Builds a view model from already resolved dependencies. Reordering these parameters would
   * break get, which passes its values by position.
   */
  public static SettingsViewModel newInstance(
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      UpdateUserPreferencesUseCase updateUserPreferencesUseCase, LogoutUseCase logoutUseCase,
      UserProfileRepository userProfileRepository, CheckForUpdateUseCase checkForUpdateUseCase,
      ErrorMessageMapper errorHandler, StringProvider stringProvider) {
    return new SettingsViewModel(getUserPreferencesUseCase, updateUserPreferencesUseCase, logoutUseCase, userProfileRepository, checkForUpdateUseCase, errorHandler, stringProvider);
  }
}
