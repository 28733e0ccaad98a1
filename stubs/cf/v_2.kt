/*
 * Stands in for kotlin-reflect's CallableMemberDescriptor (shortened name): l() its overridden
 * descriptors.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package cf

interface v_2 {
    fun l(): Collection<Any?>
}
