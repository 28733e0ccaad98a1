/*
 * Dagger factory for ErrorMessages, which takes no dependencies.
 */
package com.selvemex.tv.core.utils;

import app.i18n.ErrorHandlerFactoryHolder;
import app.i18n.ErrorMessages;

import dagger.internal.Factory;

public final class ErrorHandler_Factory implements Factory<ErrorMessages> {
  public static ErrorHandler_Factory create() {
    // Returns the factory stored in ErrorHandlerFactoryHolder.INSTANCE instead of constructing
    // one, though get() still creates new ErrorMessages on each call.
    return ErrorHandlerFactoryHolder.INSTANCE;
  }

  public static ErrorMessages newInstance() {
    return new ErrorMessages();
  }

  @Override
  public ErrorMessages get() {
    return newInstance();
  }
}
