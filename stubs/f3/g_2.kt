/*
 * Stands in for the compose ui internal value handed to an r0.t_2 handler (shortened name).
 * Plain: no member is called.
 */
package f3

interface g_2
