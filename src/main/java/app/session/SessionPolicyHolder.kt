/*
 * The playback policy of the current session, as the trailer resolver reads it. No session here
 * carries one, so current() gives none (trailers allowed).
 */
package app.session

object SessionPolicyHolder {

    class SessionPolicy(val allowTrailers: Boolean)

    @Volatile
    private var policy: SessionPolicy? = null

    fun current(): SessionPolicy? = policy
}
