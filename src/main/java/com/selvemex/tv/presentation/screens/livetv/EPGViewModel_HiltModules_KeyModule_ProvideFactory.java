/*
 * Exposes KeyModule.provide as an InstanceFactory. create returns the one shared instance kept in
 * InstanceHolder, and get boxes the true from provide into a Boolean.
 */
package com.selvemex.tv.presentation.screens.livetv;

import inject.InstanceFactory;

public final class EPGViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceFactory {
   public static EPGViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return EPGViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return EPGViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * Built once, when InstanceHolder is first touched through getInstance, so every create call
       * returns this same object.
       */
      private static final EPGViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EPGViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static EPGViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}
