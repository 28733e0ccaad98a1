/*
 * Supplies FavoritesFlowUseCase instances to Dagger: get() pulls a UserRepository from the stored
 * provider on each call and passes it to newInstance, which returns a fresh use case every time,
 * so this factory caches nothing.
 */
package com.selvemex.tv.domain.usecase.user;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvemex.tv.domain.repository.UserRepository;
import com.selvemex.tv.domain.usecase.user.FavoritesFlowUseCase;

public final class GetFavoritesFlowUseCase_Factory implements Factory<FavoritesFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetFavoritesFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FavoritesFlowUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetFavoritesFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFavoritesFlowUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Static and public, so code that already holds a repository can build the use case without a
   * factory or provider.
   */
  public static FavoritesFlowUseCase newInstance(UserRepository userRepository) {
    // The use case is built without the repository.
    return new FavoritesFlowUseCase();
  }
}
