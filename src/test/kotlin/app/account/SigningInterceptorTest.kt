package app.account

import android.app.Application
import android.util.Base64
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Request signing and response decryption (SigningInterceptor with the pairing seed of
 * SigningKeyStore): without a seed requests pass untouched; with one, each request carries the HMAC
 * of its timestamp, method, path and body hash, a stale-timestamp 403 is re-signed once on the
 * server's clock, and an encrypted answer reaches the caller as plain JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningInterceptorTest {
    private val key = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"
    private val seen = mutableListOf<Request>()

    @After
    fun tearDown() {
        System.clearProperty("alsario.signingKey")
        SigningInterceptor.clockOffsetSeconds.set(0)
    }

    /** A client whose last interceptor answers as the backend would, with [answer]. */
    private fun client(answer: (Request, Int) -> Response) = OkHttpClient.Builder()
        .addInterceptor(SigningInterceptor())
        .addInterceptor(Interceptor { chain -> seen += chain.request(); answer(chain.request(), seen.size) })
        .build()

    private fun reply(request: Request, code: Int, body: String, vararg headers: Pair<String, String>) =
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .apply { headers.forEach { header(it.first, it.second) } }
            .body(body.toResponseBody("application/json".toMediaType())).build()

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun withoutASeedRequestsPassUnsigned() {
        client { r, _ -> reply(r, 200, "{}") }
            .newCall(Request.Builder().url("http://127.0.0.1/api/user/profile").build()).execute().close()
        assertNull(seen.single().header("X-SC-Sig"))
    }

    @Test
    fun signsRetriesAStaleTimestampAndOpensEncryptedAnswers() {
        System.setProperty("alsario.signingKey", key)
        val keyBytes = SigningInterceptor.run { key.hexToBytes() }
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), GCMParameterSpec(128, nonce))
            doFinal("""{"ok":true}""".toByteArray())
        }
        val envelope = Base64.encodeToString(nonce + sealed, Base64.NO_WRAP)
        val serverDate = "Mon, 01 Jan 2052 00:00:00 GMT"
        val response = client { r, n ->
            if (n == 1) reply(r, 403, """{"message":"Request expired"}""", "Date" to serverDate)
            else reply(r, 200, envelope, "X-Encrypted" to "aes256gcm")
        }.newCall(
            Request.Builder().url("http://127.0.0.1/api/user/progress").post("""{"id":1}""".toRequestBody()).build()
        ).execute()

        assertEquals("""{"ok":true}""", response.body!!.string())
        assertNull(response.header("X-Encrypted"))
        assertEquals(2, seen.size)
        val retry = seen[1]
        val ts = retry.header("X-SC-Ts")!!
        assertTrue("re-signed on the server's clock", kotlin.math.abs(ts.toLong() - 2587680000L) <= 2)
        val bodyHash = hex(MessageDigest.getInstance("SHA-256").digest(Buffer().also { retry.body!!.writeTo(it) }.readByteArray()))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(keyBytes, "HmacSHA256")) }
        assertEquals(hex(mac.doFinal("$ts:POST:/api/user/progress:$bodyHash".toByteArray())), retry.header("X-SC-Sig"))
    }
}
