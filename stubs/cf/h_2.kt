/*
 * Stands in for kotlin-reflect's ClassifierDescriptor (shortened name): p() its type constructor.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package cf

interface h_2 {
    fun p(): Any?
}
