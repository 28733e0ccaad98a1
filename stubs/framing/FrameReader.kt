/*
 * Stands in for OkHttp's HTTP/2 frame reader (okhttp3.internal.http2.Http2Reader, shortened class
 * framing.FrameReader): a thin wrapper handing each call on to the library's reader.
 */
package framing

import okhttp3.internal.http2.Http2Reader
import java.io.Closeable

class FrameReader(val reader: Http2Reader) : Closeable {
    /** Reads the next frame into [handler] (an Http2Reader.Handler); false once the stream ends. */
    fun readFrame(requireSettings: Boolean, handler: Any): Boolean = reader.nextFrame(requireSettings, handler as Http2Reader.Handler)

    override fun close() = reader.close()
}
