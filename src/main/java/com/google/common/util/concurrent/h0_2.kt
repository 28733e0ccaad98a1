/*
 * Error subclass whose constructors all pass straight to Error's; being an Error, catch blocks for
 * Exception never catch it.
 */
package com.google.common.util.concurrent

class h0_2 : Error {
    constructor() : super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath")
    constructor(message: String) : super(message)
    /**
     * The Int argument is ignored; only the message is kept.
     */
    constructor(message: String?, ignored: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
