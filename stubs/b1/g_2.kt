/*
 * Stands in for the runtime's BroadcastFrameClock (the recomposer's frame clock, internal use)
 * under its shortened name. Plain.
 */
package b1

interface g_2
