/*
 * ResourceKey identifies a resource by key, alpha and level. Equality compares exactly those three
 * fields, and createHandle builds an AnimatableSpec from the same values.
 */
package app.coil.fetch

import app.spec.AnimatableSpec

class ResourceKey(val key: Int, val alpha: Int, val level: ResourcePolicy) : ResourceFactory {
    /**
     * Shorthand with alpha 0, so ResourceKey(k) equals ResourceKey(k, 0,
     * ResourcePolicies.Default).
     */
    constructor(key: Int, level: ResourcePolicy = ResourcePolicies.Default) : this(key, 0, level)
    override fun equals(other: Any?): Boolean = if (other is ResourceKey && other.key == key && other.alpha == alpha && other.level == level) true else false
    /**
     * Uses only the fields that equals compares, so equal keys always hash alike. Example: key 2
     * and alpha 1 give (level.hashCode() + 62) * 31 + 1.
     */
    override fun hashCode(): Int = (level.hashCode() + key * 0x0000001f) * 0x0000001f + alpha
    override fun createHandle(context: ResourceContext): ResourceHandle = AnimatableSpec(key, alpha, level)
}
