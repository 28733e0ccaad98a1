/*
 * The size of the faded edges of the scrolling lists (in dp), which the edge-fade gradient
 * (app.profile2.DispatchLambda kind 15) draws over each end of a scrollable content.
 */
package app.catalog3

object EdgeFade {
    const val EDGE_FADE_SIZE = 24f
}
