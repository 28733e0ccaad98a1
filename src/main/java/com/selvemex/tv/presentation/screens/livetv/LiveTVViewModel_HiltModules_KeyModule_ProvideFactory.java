/*
 * InstanceFactory that returns the Boolean from LiveTVViewModel_HiltModules.KeyModule.provide.
 * create hands back the single instance held in InstanceHolder instead of making a new one.
 */
package com.selvemex.tv.presentation.screens.livetv;

import inject.InstanceFactory;

public final class LiveTVViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceFactory {
   public static LiveTVViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return LiveTVViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return LiveTVViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * Initialised by the JVM on the first access to InstanceHolder, so the instance is built
       * once, when create is first called.
       */
      private static final LiveTVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveTVViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static LiveTVViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}
