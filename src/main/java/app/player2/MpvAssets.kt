package app.player2

/** Whether the mpv assets were copied in this process, and the lock their one copy is made under. */
object MpvAssets {
    @Volatile
    @JvmField
    var copied: Boolean = false

    @JvmField
    val lock: Any = Any()
}
