/*
 * Stands in for the three-argument composable lambda shape (kotlin's Function3 as Compose's
 * content lambdas take it: receiver, composer, changed flags) under the project's name.
 */
package app.coroutines

interface ItemContent : Function3<Any?, Any?, Any?, Any>
