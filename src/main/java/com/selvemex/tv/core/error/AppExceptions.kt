package com.selvemex.tv.core.error

/** Failures the app raises itself; ErrorMessageMapper shows their message to the user. */
open class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

open class AuthException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

open class ContentException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
