/*
 * AuthInterceptor under the name the shared token task (CoroutineTask2 kind 19) gives it: its
 * refresh mutex, stored session, in-flight refresh and that refresh's token.
 */
package app.account

internal typealias SessionTokenResolver = AuthInterceptor
