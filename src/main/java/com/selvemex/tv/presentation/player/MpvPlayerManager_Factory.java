/*
 * Creates MpvPlayerManager instances for Dagger from a Context provider alone, resolving the
 * context and building a new manager on each get call.
 */
package com.selvemex.tv.presentation.player;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MpvPlayerManager_Factory implements Factory<MpvPlayerManager> {
  private final Provider<Context> contextProvider;

  public MpvPlayerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MpvPlayerManager get() {
    return newInstance(contextProvider.get());
  }

  public static MpvPlayerManager_Factory create(Provider<Context> contextProvider) {
    return new MpvPlayerManager_Factory(contextProvider);
  }

  /**
   * Takes the context as given and passes it straight to the constructor.
   */
  public static MpvPlayerManager newInstance(Context context) {
    return new MpvPlayerManager(context);
  }
}
