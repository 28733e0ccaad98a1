/*
 * Builds EventsViewModel instances for dependency injection and asks the provider for a
 * GetEventsUseCase on each get call. create wraps a provider in a factory. newInstance builds the
 * view model straight from a use case without going through any provider.
 */
package com.selvemex.tv.presentation.screens.events;

import javax.inject.Provider;

import com.selvemex.tv.domain.usecase.content.GetEventsUseCase;

public final class EventsViewModel_Factory implements t3.c_2 {
  private final Provider<GetEventsUseCase> getEventsUseCaseProvider;

  public EventsViewModel_Factory(Provider<GetEventsUseCase> getEventsUseCaseProvider) {
    this.getEventsUseCaseProvider = getEventsUseCaseProvider;
  }

  @Override
  public EventsViewModel get() {
    return newInstance(getEventsUseCaseProvider.get());
  }

  public static EventsViewModel_Factory create(
      Provider<GetEventsUseCase> getEventsUseCaseProvider) {
    return new EventsViewModel_Factory(getEventsUseCaseProvider);
  }

  public static EventsViewModel newInstance(GetEventsUseCase getEventsUseCase) {
    return new EventsViewModel(getEventsUseCase);
  }
}
