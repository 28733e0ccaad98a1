/*
 * The support ticket's description entry (a labelled value: the label and the ticket):
 * app.home.ComposeLambda2's case 8.
 */
package app.components

typealias TicketDescription = app.home.ComposeLambda2
