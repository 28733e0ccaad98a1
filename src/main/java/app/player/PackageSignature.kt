/*
 * Cache the session manager stores each fetched policy in (null when the fetch failed or the
 * session was torn down); it is the policy holder PlayerDefaults reads.
 */
package app.player

object PackageSignature {
    val policyCache = PlayerDefaults
}
