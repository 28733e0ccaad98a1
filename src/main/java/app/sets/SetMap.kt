package app.sets

/**
 * An open-addressing set: [metadata] holds one control byte per slot, eight to a Long (a byte below
 * 128 marks a full slot), and [elements] the element at the matching slot index.
 */
class SetMap(
    @JvmField val elements: Array<Any?>,
    @JvmField val metadata: LongArray,
)
