/*
 * Builds EPGViewModel instances from three Providers: a channel repository, a token manager and a
 * user agent manager. create wraps the providers in a new factory. get pulls one value from each
 * provider and hands them to newInstance. newInstance calls the constructor directly, so a caller
 * can also build the view model without any providers.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.core.security.DynamicUserAgentManager;
import com.selvemex.tv.data.local.datastore.TokenManager;

import inject.InstanceFactory;

import javax.inject.Provider;

import com.selvemex.tv.domain.repository.ChannelRepository;

public final class EPGViewModel_Factory implements InstanceFactory {
   /**
    * The providers are queried only inside get, never at construction, so the factory can exist
    * before its dependencies are resolved.
    */
   private final Provider<ChannelRepository> channelsRepositoryProvider;
   private final Provider<TokenManager> tokenManagerProvider;
   private final Provider<DynamicUserAgentManager> userAgentManagerProvider;

   public EPGViewModel_Factory(Provider<ChannelRepository> channelsRepositoryProvider, Provider<TokenManager> tokenManagerProvider, Provider<DynamicUserAgentManager> userAgentManagerProvider) {
      this.channelsRepositoryProvider = channelsRepositoryProvider;
      this.tokenManagerProvider = tokenManagerProvider;
      this.userAgentManagerProvider = userAgentManagerProvider;
   }

   public static EPGViewModel_Factory create(Provider<ChannelRepository> channelsRepositoryProvider, Provider<TokenManager> tokenManagerProvider, Provider<DynamicUserAgentManager> userAgentManagerProvider) {
      return new EPGViewModel_Factory(channelsRepositoryProvider, tokenManagerProvider, userAgentManagerProvider);
   }

   public static EPGViewModel newInstance(ChannelRepository channelsRepository, TokenManager tokenManager, DynamicUserAgentManager userAgentManager) {
      return new EPGViewModel(channelsRepository, tokenManager, userAgentManager);
   }

   @Override
   public EPGViewModel get() {
      // Each call constructs a new EPGViewModel. Whether the dependencies are shared between calls
      // depends on what each Provider returns.
      return newInstance(this.channelsRepositoryProvider.get(), this.tokenManagerProvider.get(), this.userAgentManagerProvider.get());
   }
}
