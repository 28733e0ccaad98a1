/*
 * The container a component factory reads its dependencies from: Firebase's ComponentContainer.
 */
package app.ui.dispatch

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
