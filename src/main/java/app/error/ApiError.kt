/*
 * Error value holding a message and an optional status code; equality and hashing use both fields.
 */
package app.error

/**
 * API error with a message and an optional status code.
 */
class ApiError(
    val code: Int?,
    val message: String
) : ApiErrorBase() {
    
    constructor(message: String) : this(null, message)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false
        if (message != other.message) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null code contributes 0, which keeps hashing consistent with equals for errors that
        // have no code.
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Error(message=$message, code=$code)"
}
