/*
 * Iterates the slots of one group in the owner's group array and refuses to start if the owner's
 * modification count has changed since this object was created. Equality compares owner, index and
 * the expected count, while the hash leaves the count out.
 */
package app.slots

class SlotIterable(
    @JvmField val owner: b1.p2_2,
    @JvmField val index: Int,
    @JvmField val expectedModCount: Int
) : o1.d_2, Iterable<Any?> {

    override fun equals(other: Any?): Boolean {
        return other is SlotIterable && other.index == index && other.expectedModCount == expectedModCount && other.owner == owner
    }

    override fun hashCode(): Int {
        return (owner.hashCode() * 31) + index
    }

    override fun iterator(): Iterator<Any?> {
        if (owner.m != expectedModCount) {
            SlotTableUtil.throwConcurrentModification()
        }
        val targetGroup = index
        owner.p(targetGroup)
        // The iterator covers positions index + 1 up to index plus field 3 of the group's five-int
        // record.
        val iter = b1.q0_2(owner, targetGroup + 1, owner.f[(targetGroup * 5) + 3] + targetGroup)
        return iter
    }
}
