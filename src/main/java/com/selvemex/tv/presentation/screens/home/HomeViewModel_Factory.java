/*
 * Builds HomeViewModel instances for Dagger from seven providers, one per constructor dependency:
 * five use cases, an error message mapper and a string provider. create stores the providers. get
 * asks each provider for a value and hands the results to newInstance, which calls the
 * HomeViewModel constructor directly. No value is cached here, so whether get returns shared or
 * new dependencies depends on the providers themselves.
 */
package com.selvemex.tv.presentation.screens.home;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase;
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase;
import com.selvemex.tv.domain.usecase.content.GetFeaturedContentUseCase;

import com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase;
import app.errors.ErrorMessageMapper;
import app.i18n.StringProvider;
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The providers are kept instead of their values, so values are requested at each get call
   * rather than when the factory is built.
   */
  private final Provider<GetFeaturedContentUseCase> getFeaturedContentUseCaseProvider;

  private final Provider<GetContentSectionsUseCase> getContentSectionsUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider;

  private final Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider;

  /**
   * Supplies the ErrorMessageMapper that becomes the view model's errorHandler argument.
   */
  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  private final Provider<StringProvider> stringProvider;

  public HomeViewModel_Factory(Provider<GetFeaturedContentUseCase> getFeaturedContentUseCaseProvider,
      Provider<GetContentSectionsUseCase> getContentSectionsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider,
      Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider,
      Provider<StringProvider> stringProvider) {
    this.getFeaturedContentUseCaseProvider = getFeaturedContentUseCaseProvider;
    this.getContentSectionsUseCaseProvider = getContentSectionsUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getContentByCategoryUseCaseProvider = getContentByCategoryUseCaseProvider;
    this.getContinueWatchingUseCaseProvider = getContinueWatchingUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved left to right in the HomeViewModel constructor's parameter order. If
    // a provider throws, construction stops before any later provider is asked.
    return newInstance(getFeaturedContentUseCaseProvider.get(), getContentSectionsUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), getContentByCategoryUseCaseProvider.get(), getContinueWatchingUseCaseProvider.get(), errorHandlerProvider.get(), stringProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetFeaturedContentUseCase> getFeaturedContentUseCaseProvider,
      Provider<GetContentSectionsUseCase> getContentSectionsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider,
      Provider<GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider, Provider<StringProvider> stringProvider) {
    // Equivalent to calling the constructor with the same seven providers in the same order.
    return new HomeViewModel_Factory(getFeaturedContentUseCaseProvider, getContentSectionsUseCaseProvider, getCategoriesUseCaseProvider, getContentByCategoryUseCaseProvider, getContinueWatchingUseCaseProvider, errorHandlerProvider, stringProvider);
  }

  public static HomeViewModel newInstance(GetFeaturedContentUseCase getFeaturedContentUseCase,
      GetContentSectionsUseCase getContentSectionsUseCase,
      GetCategoriesUseCase getCategoriesUseCase,
      GetContentByCategoryUseCase getContentByCategoryUseCase,
      GetContinueWatchingUseCase getContinueWatchingUseCase, ErrorMessageMapper errorHandler,
      StringProvider stringProvider) {
    // Used by get, and callable on its own with ready values. Every parameter has a distinct type,
    // so an order that does not match the HomeViewModel constructor fails to compile rather than
    // passing the wrong object.
    return new HomeViewModel(getFeaturedContentUseCase, getContentSectionsUseCase, getCategoriesUseCase, getContentByCategoryUseCase, getContinueWatchingUseCase, errorHandler, stringProvider);
  }
}
