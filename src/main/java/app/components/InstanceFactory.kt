/*
 * A factory the Firebase component runtime calls to build one component's instance from the
 * container: Firebase's ComponentFactory.
 */
package app.components

typealias InstanceFactory = com.google.firebase.components.ComponentFactory<Any?>
