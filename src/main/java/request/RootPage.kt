/*
 * The first page of the support screen (its content request): back from it leaves the screen.
 */
package request

object RootPage
