package app.i18n

import app.data.Result2

/**
 * Error result carrying a message.
 *
 * @property message Human-readable error description
 */
public data class ErrorResult(val message: String) : Result2() {
    /**
     * Prints as Error(...) instead of the generated ErrorResult(...).
     */
    override fun toString(): String = "Error(message=$message)"
}
