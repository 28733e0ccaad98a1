/*
 * Wraps two native-library operations behind Kotlin calls that return null instead of throwing.
 * Each public method packs its two byte arrays with encodeFields and passes them, with an
 * operation code, through callOrNull to the native call. It then strips the status byte with
 * okPayload. The library is loaded once when the object initializes, and every failure path ends
 * in null.
 */
package com.selvemex.runtime

import java.io.ByteArrayOutputStream

/**
 * JNI bridge to the native "selvemex" library. Requests are encoded as a little-endian
 * field count followed by length-prefixed fields; responses carry a leading status byte
 * (0 = OK) followed by the payload.
 */
object NativeModule {
    private const val OP_OPEN_RESP: Int = 18
    private const val OP_SIGN_REQ: Int = 17
    private const val STATUS_OK: Byte = 0

    // Loaded once; when loading fails every call returns null.
    private val libraryLoaded: Boolean = try {
        System.loadLibrary("selvemex")
        true
    } catch (_: Throwable) {
        false
    }

    val isAvailable: Boolean get() = libraryLoaded

    /** Returns the payload of an OK response, or null when the library is missing, the
     *  native call throws, or the status byte is not OK. */
    fun openResponse(pairingSeed: ByteArray, envelope: ByteArray): ByteArray? =
        okPayload(callOrNull(OP_OPEN_RESP, encodeFields(listOf(pairingSeed, envelope))))

    /** Same as [openResponse] for a signing request, with the payload decoded as UTF-8. */
    fun signRequest(pairingSeed: ByteArray, message: ByteArray): String? =
        okPayload(callOrNull(OP_SIGN_REQ, encodeFields(listOf(pairingSeed, message))))
            ?.toString(Charsets.UTF_8)

    private external fun call(op: Int, input: ByteArray): ByteArray

    private fun callOrNull(op: Int, input: ByteArray): ByteArray? {
        if (!libraryLoaded) return null
        // Any failure in the native call yields null.
        return try {
            call(op, input)
        } catch (_: Throwable) {
            null
        }
    }

    /** Payload bytes when the status byte reports OK; null for every error status. */
    private fun okPayload(response: ByteArray?): ByteArray? =
        if (response == null || response.isEmpty() || response[0] != STATUS_OK) null
        else response.copyOfRange(1, response.size)

    /**
     * Two fields of 3 and 5 bytes encode to 4 + (4 + 3) + (4 + 5) = 20 bytes. An empty list
     * encodes to just the four-byte count 0.
     */
    private fun encodeFields(fields: List<ByteArray>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        out.writeLe32(fields.size)
        for (field in fields) {
            out.writeLe32(field.size)
            out.write(field)
        }
        return out.toByteArray()
    }

    /**
     * Writes the low byte first, so 258 becomes 02 01 00 00. Negative values keep their
     * two's-complement bits because ushr shifts in zeros.
     */
    private fun java.io.ByteArrayOutputStream.writeLe32(value: Int) {
        write(value and 0xFF)
        write((value ushr 8) and 0xFF)
        write((value ushr 16) and 0xFF)
        write((value ushr 24) and 0xFF)
    }
}
