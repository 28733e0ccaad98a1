/*
 * app.account.ContentRepository under the name the DI graph's view-model factories cast to.
 */
package data

typealias ContentRepository = app.account.ContentRepository
