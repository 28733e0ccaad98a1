/*
 * Which catalog items are active (keyed by MetaKeys.keyOf(id, apiType)), as the home rows show
 * them; an item missing from activeStates is inactive.
 */
package app.home

class ActiveStateUpdate(val activeStates: Map<String, Boolean>)
