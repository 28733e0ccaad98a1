package app.textfield

/** A text field's selection (a packed range) and its composing region, if any. */
class MetadataHolder(
    @JvmField val selection: Long,
    @JvmField val composition: Long?,
)
