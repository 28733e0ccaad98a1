/*
 * Stands in for an animation registered on a Compose animation-core transition state, under its
 * shortened name (see app.coil.fetch.FetchListener).
 */
package s

import app.coil.fetch.FetchListener

class c0_2 : FetchListener()
