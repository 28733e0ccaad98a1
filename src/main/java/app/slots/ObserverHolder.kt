/*
 * A slot-table value that wraps another (a remembered observer around the object it observes); a
 * search for the object also matches its holder (CallbackAction kind 17).
 */
package app.slots

class ObserverHolder(val wrapped: Any?)
