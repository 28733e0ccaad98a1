/*
 * Signs each outgoing request with an HMAC over its timestamp, method, path and body hash, and
 * decrypts responses that the server marks as AES-GCM encrypted. When no key is loaded, requests
 * pass through untouched. A 403 that reports a stale timestamp triggers one resync from the
 * server's Date header and one re-signed retry. The measured offset goes into the companion field,
 * so every later request on any instance uses the corrected clock. Signing and decryption go
 * either through NativeModule or through the JVM crypto classes, chosen once per request.
 */
package app.account

import android.util.Base64
import com.selvemex.runtime.NativeModule
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class SigningInterceptor : Interceptor {

    /**
     * The key is loaded on first use and then cached for the interceptor's lifetime, so a null
     * result keeps this instance passing every request through unsigned.
     */
    private val apiKey: Lazy<String?> = lazy { SigningKeyStore.loadKey() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val key = apiKey.value
        if (key == null) return chain.proceed(chain.request())

        val request = chain.request()
        val method = request.method.uppercase()
        val path = request.url.encodedPath
        // The whole body is buffered and hashed as lowercase hex, and a request without a body
        // hashes empty input.
        val bodyHash = MessageDigest.getInstance("SHA-256").apply {
            request.body?.let { body ->
                val buf = Buffer()
                body.writeTo(buf)
                update(buf.readByteArray())
            }
        }.digest().joinToString("") { "%02x".format(it) }

        val useNative = NativeModule.isAvailable
        var response = signedProceed(chain, request, key, method, path, bodyHash, useNative)

        // A stale timestamp is resynced from the server's Date header and the request is signed again.
        if (response.code == 403) {
            // peekBody reads at most 2048 bytes without consuming the body, so the original
            // response can still be returned when the error is of another kind.
            val stale = runCatching {
                val body = response.peekBody(2048).string()
                body.contains("Request expired") || body.contains("too far from server time")
            }.getOrDefault(false)
            if (stale) {
                val serverSeconds = response.header("Date")
                    ?.let { runCatching {
                        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("GMT") }
                            .parse(it)!!.time / 1000
                    }.getOrNull() }
                // For example, a server reading 1000 seconds against a local 970 stores 30, and
                // the retry signs with 970 + 30. There is only one retry, so a second 403 is
                // returned as it is.
                if (serverSeconds != null) {
                    // The first response is closed before the retry so that its connection is
                    // released.
                    response.close()
                    // Kept so that later requests are signed with the server's clock.
                    clockOffsetSeconds.set(serverSeconds - System.currentTimeMillis() / 1000)
                    response = signedProceed(chain, request, key, method, path, bodyHash, useNative)
                }
            }
        }

        val encrypted = response.header("X-Encrypted")
        if (encrypted == "aes256gcm" || encrypted == "aes256gcm+gzip") {
            try {
                val ciphertext = response.body?.string() ?: return response
                val padded = decryptPayload(ciphertext, key, useNative)
                // The gzip variant is decrypted first and then decompressed.
                val plaintext = if (encrypted == "aes256gcm+gzip") {
                    GZIPInputStream(ByteArrayInputStream(padded)).use { it.readBytes() }
                } else padded
                // The rebuilt response carries the plaintext as JSON and drops the encryption
                // header, so later stages see an ordinary body.
                return response.newBuilder()
                    .body(plaintext.toResponseBody("application/json".toMediaType()))
                    .removeHeader("X-Encrypted")
                    .header("Content-Type", "application/json")
                    .build()
            } catch (err: Exception) {
                // Any decryption or decompression failure closes the response and surfaces as an
                // IOException, which OkHttp callers receive as a network failure.
                response.close()
                NexusLog.e("MediaEncInt")
                throw IOException("Encrypted response could not be decrypted", err)
            }
        }
        return response
    }

    companion object {
        fun decryptPayload(payload: String, key: String, useNative: Boolean): ByteArray {
            val blob = Base64.decode(payload.trim(), Base64.DEFAULT)
            // The blob must hold more than the 12-byte nonce.
            require(blob.size > 12) { "Encrypted payload too short" }
            if (useNative) {
                // The native path receives the key's UTF-8 text and the whole blob, while the JVM
                // path below decodes the key from hex.
                return NativeModule.openResponse(key.toByteArray(Charsets.UTF_8), blob)
                    ?: throw IOException("native response open failed")
            }
            // The layout is a 12-byte nonce followed by the ciphertext with its 128-bit GCM tag
            // appended, and doFinal checks that tag before it returns plaintext.
            val nonce = blob.copyOfRange(0, 12)
            val cipherAndTag = blob.copyOfRange(12, blob.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key.hexToBytes(), "AES"),
                GCMParameterSpec(128, nonce),
            )
            return cipher.doFinal(cipherAndTag)
        }

        /**
         * Reads two hex digits per byte, so "0aff" becomes the bytes 10 and -1.
         */
        fun String.hexToBytes(): ByteArray {
            val result = ByteArray(length / 2)
            for (i in indices step 2) {
                result[i / 2] = substring(i, i + 2).toInt(16).toByte()
            }
            return result
        }

        /**
         * Seconds added to the local clock when signing. It lives in the companion and is atomic
         * because interceptors on different threads read and update it.
         */
        val clockOffsetSeconds = java.util.concurrent.atomic.AtomicLong(0)

        fun signedProceed(
            chain: Interceptor.Chain,
            request: Request,
            key: String,
            method: String,
            path: String,
            bodyHash: String,
            useNative: Boolean,
        ): Response {
            val ts = (System.currentTimeMillis() / 1000 + clockOffsetSeconds.get()).toString()
            // The server must build the same colon-joined string, so the order of timestamp,
            // method, path and body hash has to stay fixed.
            val signingString = "$ts:$method:$path:$bodyHash"
            val sig = if (useNative) {
                NativeModule.signRequest(key.toByteArray(Charsets.UTF_8), signingString.toByteArray(Charsets.UTF_8))
                    ?: throw IOException("native request signing failed")
            } else {
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(key.hexToBytes(), "HmacSHA256"))
                mac.doFinal(signingString.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
            }
            // The signature travels next to the exact timestamp that was signed, so both headers
            // must come from the same call.
            val signedRequest = request.newBuilder()
                .header("X-SC-Sig", sig)
                .header("X-SC-Ts", ts)
                .header("X-SC-Envelope", "gzip")
                .build()
            return chain.proceed(signedRequest)
        }
    }
}
