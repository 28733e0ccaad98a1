package com.selvemex.tv.core.security

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * Gestor de User-Agent estático.
 * 
 * Almacena y proporciona el User-Agent recibido.
 * Persiste el User-Agent en DataStore para uso entre sesiones.
 */
class DynamicUserAgentManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    
    // DataStore propio de este gestor
    private val Context.userAgentDataStore: DataStore<Preferences> by preferencesDataStore("user_agent_prefs")
    
    // User-Agent actual (thread-safe)
    private val userAgent = AtomicReference<String?>(null)
    
    // Mutex; no se usa actualmente
    private val mutex = Mutex()
    
    // Bandera de modo silencioso; no se usa actualmente
    private val silentMode = AtomicReference(false)
    
    companion object {
        // Keys para DataStore
        private val USER_AGENT_KEY = stringPreferencesKey("dynamic_user_agent")
        private val LAST_UPDATE_KEY = stringPreferencesKey("user_agent_last_update")
    }
    
    /**
     * Obtiene el User-Agent almacenado (sin modificaciones).
     * 
     * @return String con el User-Agent o null si no está disponible
     */
    fun getUserAgent(): String? {
        // Null until initialize runs or a stored value is loaded, and again after clear.
        return userAgent.get()
    }
    
    /**
     * Inicializa el gestor con el User-Agent recibido.
     * 
     * @param userAgent User-Agent inicial
     */
    fun initialize(userAgent: String) {
        Timber.d("🔐 Initializing Dynamic User-Agent Manager")
        // The in-memory value is set before the write is launched, so getUserAgent returns the new
        // value at once, even if the later DataStore write fails.
        this.userAgent.set(userAgent)
        coroutineScope.launch {
            saveUserAgent(userAgent)
        }
    }
    
    /**
     * Guarda el User-Agent en DataStore.
     */
    private suspend fun saveUserAgent(userAgent: String) {
        try {
            val timestamp = System.currentTimeMillis()
            context.userAgentDataStore.edit { preferences ->
                preferences[USER_AGENT_KEY] = userAgent
                // The key is a string preference, so the epoch milliseconds are stored as text,
                // for example "1700000000000".
                preferences[LAST_UPDATE_KEY] = timestamp.toString()
            }
            Timber.d("🔐 User-Agent saved to storage at: $timestamp")
        } catch (e: Exception) {
            // Catching here keeps a storage failure from escaping the launched coroutine into
            // coroutineScope; the in-memory value stays set.
            Timber.e(e, "Error saving User-Agent to storage")
        }
    }
    
    /**
     * The User-Agent the server sent is the one initialize stored; this brings it back into memory
     * for a signed-in session and returns it, or null when none was stored.
     */
    suspend fun fetchUserAgentFromServer(): String? = loadFromStorage()

    /**
     * Carga el User-Agent desde DataStore.
     */
    private suspend fun loadFromStorage(): String? {
        return try {
            // first() takes one snapshot of the preferences rather than following later changes.
            val preferences = context.userAgentDataStore.data.first()
            val stored = preferences[USER_AGENT_KEY]
            if (stored != null) {
                // A stored value replaces whatever initialize set in memory.
                userAgent.set(stored)
                Timber.d("🔐 Loaded static User-Agent from storage")
                stored
            } else {
                Timber.d("🔐 No stored User-Agent found")
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error loading User-Agent from storage")
            null
        }
    }
    
    /**
     * Limpia el User-Agent almacenado.
     */
    suspend fun clear() {
        Timber.d("🔐 Clearing User-Agent")
        userAgent.set(null)
        try {
            context.userAgentDataStore.edit { preferences ->
                preferences.remove(USER_AGENT_KEY)
                // Both keys are removed in one edit.
                preferences.remove(LAST_UPDATE_KEY)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error clearing User-Agent from storage")
        }
    }
}
