/*
 * Keeps string secrets in preferences encrypted with a key held in the Android Keystore, created
 * lazily on first use. If creation fails, the failure is logged, and every later read or write
 * throws IllegalStateException instead of falling back to plain storage. deleteAll removes both
 * the preferences file and the keystore key.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import ni.LoggerHolder
import java.security.KeyStore

class EncryptedSecretStore(private val context: Context) {
    private var cachedPrefs: SharedPreferences? = null
    private var prefsCreated = false

    /**
     * The result is cached, null included, so a failed creation is not retried until deleteAll
     * resets this instance.
     */
    private val encryptedPrefs: SharedPreferences?
        @Synchronized get() {
            if (!prefsCreated) {
                cachedPrefs = runCatching {
                    createEncryptedPreferences()
                }.onFailure {
                    LoggerHolder.logError("Encrypted secrets store unavailable")
                }.getOrNull()
                prefsCreated = true
            }
            return cachedPrefs
        }

    /**
     * Keys use deterministic AES256_SIV so the same key name always maps to the same stored entry,
     * while values use AES256_GCM.
     */
    fun createEncryptedPreferences(): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            PREFERENCES_NAME,
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    fun getSecret(key: String): String? = getEncryptedPrefs().getString(key, null)

    fun putSecret(key: String, value: String) {
        // apply writes to disk asynchronously, but the new value is visible to getSecret on this
        // instance at once.
        getEncryptedPrefs().edit().putString(key, value).apply()
    }

    fun removeSecret(key: String?) {
        getEncryptedPrefs().edit().remove(key).apply()
    }

    @JvmName("requireEncryptedPrefs") // the property's getter already has the plain JVM name
    private fun getEncryptedPrefs(): SharedPreferences {
        return encryptedPrefs ?: throw IllegalStateException(
            "Encrypted storage unavailable; secrets cannot be read or written safely"
        )
    }

    @Synchronized
    fun deleteAll() {
        cachedPrefs = null
        prefsCreated = false
        runCatching { context.deleteSharedPreferences(PREFERENCES_NAME) }
            .onFailure { LoggerHolder.logError("Could not delete encrypted preferences") }
        runCatching {
            // load(null) must run before the AndroidKeyStore can be queried or changed.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.deleteEntry(MASTER_KEY_ALIAS)
        }.onFailure { LoggerHolder.logError("Could not delete Android Keystore master key") }
    }

    private companion object {
        const val PREFERENCES_NAME = "alsario_tv_encrypted_secrets"
        const val MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}
