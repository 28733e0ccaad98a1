/*
 * Stands in for the recomposer's frame loop block (internal to the runtime) under its shortened
 * name. Plain.
 */
package b1

interface d2_2
