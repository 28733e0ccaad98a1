/*
 * Stands in for OkHttp's HTTP/2 connection (okhttp3.internal.http2.Http2Connection, shortened class
 * framing.FrameConnection): a thin wrapper handing the close on to the library's connection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package framing

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException

class FrameConnection(val connection: Http2Connection) {
    /** Closes the connection with [connectionCode] and its open streams with [streamCode]. */
    fun closeWith(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) = connection.close(connectionCode, streamCode, cause)
}
