/*
 * Builds DeviceLimitHandler objects from four providers: a UserRepository, an AuthRepository, an
 * EmulatorDetector and a StringProvider. The constructor and create only store the providers. Each
 * get() call reads one value from every provider and passes them to newInstance in that fixed
 * order, and newInstance calls the handler constructor. Callers that already hold the four
 * dependencies can call newInstance directly and skip the providers.
 */
package com.selvemex.tv.domain.usecase.device;

import app.i18n.StringProvider;

import com.selvemex.tv.domain.repository.AuthRepository;
import com.selvemex.tv.domain.repository.UserRepository;

import app.device.EmulatorDetector;

import javax.inject.Provider;

import t3.c_2;

public final class DeviceLimitHandler_Factory implements c_2 {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the EmulatorDetector that becomes the handler's third constructor argument.
   */
  private final Provider<EmulatorDetector> deviceIdentifierManagerProvider;

  private final Provider<StringProvider> stringProvider;

  public DeviceLimitHandler_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<StringProvider> stringProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceIdentifierManagerProvider = deviceIdentifierManagerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DeviceLimitHandler get() {
    // The providers are read here rather than when the factory is built, so each call builds a new
    // handler from whatever the providers return at that moment.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), deviceIdentifierManagerProvider.get(), stringProvider.get());
  }

  public static DeviceLimitHandler_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmulatorDetector> deviceIdentifierManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new DeviceLimitHandler_Factory(userRepositoryProvider, authRepositoryProvider, deviceIdentifierManagerProvider, stringProvider);
  }

  public static DeviceLimitHandler newInstance(UserRepository userRepository,
      AuthRepository authRepository, EmulatorDetector deviceIdentifierManager,
      StringProvider stringProvider) {
    return new DeviceLimitHandler(userRepository, authRepository, deviceIdentifierManager, stringProvider);
  }
}
