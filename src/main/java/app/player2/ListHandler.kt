/*
 * The handler a list screen hands its item content (ListContentLambda kind 0, on to
 * ItemContentLambda); no item reads a member of it yet.
 */
package app.player2

interface ListHandler
