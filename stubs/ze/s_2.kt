/*
 * Stands in for kotlin-reflect's substitutable descriptor (shortened name): d_4(substitutor) the
 * descriptor with its types substituted.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package ze

interface s_2 {
    fun d_4(substitutor: qg.u0): Any?
}
