/*
 * The stand-in servers' media route (IPTV and v3): a one-second tone per stream id, made on each
 * request, so that players under test have real media to load from 127.0.0.1.
 */
package server

import com.sun.net.httpserver.HttpExchange

/** GET or HEAD /media/<id>.wav for an id in [mediaIds] (a stand-in server's streams); a "bytes=a-b" range gets a 206. */
fun serveToneMedia(exchange: HttpExchange, mediaIds: Set<String>) {
    val id = exchange.requestURI.rawPath.removePrefix("/media/").removeSuffix(".wav")
    if (exchange.requestMethod !in setOf("GET", "HEAD") || id !in mediaIds) {
        exchange.sendResponseHeaders(404, -1)
        return exchange.close()
    }
    val wav = tone(220.0 + (id.toLong() % 24) * 20.0)
    val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
    val from = range?.groupValues?.get(1)?.toInt()?.coerceAtMost(wav.size) ?: 0
    val to = range?.groupValues?.get(2)?.toIntOrNull()?.plus(1)?.coerceIn(from, wav.size) ?: wav.size
    exchange.responseHeaders.add("Content-Type", "audio/wav")
    exchange.responseHeaders.add("Accept-Ranges", "bytes")
    if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-${to - 1}/${wav.size}")
    val head = exchange.requestMethod == "HEAD"
    exchange.sendResponseHeaders(if (range != null) 206 else 200, if (head) -1 else (to - from).toLong())
    exchange.responseBody.use { if (!head) it.write(wav, from, to - from) }
}

/** One second of a sine tone as a PCM WAV file: 8000 Hz, 8-bit unsigned, mono. */
private fun tone(hz: Double): ByteArray {
    val rate = 8000
    val buffer = java.nio.ByteBuffer.allocate(44 + rate).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    buffer.put("RIFF".toByteArray()).putInt(36 + rate).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(rate)
    for (i in 0 until rate) buffer.put((128 + 100 * Math.sin(2 * Math.PI * hz * i / rate)).toInt().toByte())
    return buffer.array()
}
