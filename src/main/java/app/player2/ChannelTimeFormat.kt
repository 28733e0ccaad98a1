package app.player2

import java.time.format.DateTimeFormatter

/** The programme-time formatter under the facade name the compiled-form callers read it by. */
object ChannelUtilsKt {
    @JvmField
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
