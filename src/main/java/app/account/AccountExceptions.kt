/*
 * Typed failures of backend calls, thrown when an error body is recognised (app.http parsers):
 * each carries the body as its message.
 */
package app.account

/** HTTP statuses whose error bodies may name a session or account failure. */
val SESSION_ERROR_CODES = setOf(401, 403, 409)

class ServiceUnavailableException(body: String) : Exception(body)

class SessionInvalidException(body: String) : Exception(body)

class SessionConflictException(body: String) : Exception(body)

class AccountRestrictedException(body: String) : Exception(body)

/** A coded refusal of the account, such as PURCHASE_REQUIRED; [kind] is the body's code. */
class AccountException(val statusCode: Int, val body: String?, val kind: String) : Exception(body ?: "HTTP $statusCode")
