/*
 * Stands in for kotlinx.collections.immutable's PersistentSet (the runtime's internal copy) under
 * its shortened name. Plain.
 */
package e1

interface e_2<E>
