/*
 * The first page of the content-request screen: back from it leaves the screen.
 */
package request

object RootPage
