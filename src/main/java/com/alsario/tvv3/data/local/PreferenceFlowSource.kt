/*
 * A preferences DataStore's data flow mapped, per kind, to what its owner reads: kind 11 the
 * signed-in session of an AuthManager (account fields from preferences, tokens and URLs from its
 * encrypted secret store). The upstream emits either the library's Preferences or the p4.b_2
 * stand-in that wraps them. Kind 0 is the pending notice of a PendingNoticeRepository, kind 1 the
 * dismissed broadcast ids of a DismissedBroadcastsRepository, kind 3 what the owner's transform makes of
 * the Preferences.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import app.account.AlsaRioAuthSession
import app.account.AuthManager
import app.account.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import p4.get

class PreferenceFlowSource<T>(
    private val upstream: Flow<*>,
    private val owner: Any,
    private val kind: Int,
) : Flow<T> {

    /** Kind 3: the owner is a transform of the Preferences (a PreferenceTransform). */
    constructor(upstream: Flow<*>, transform: (Preferences) -> Any?) : this(upstream, transform, 3)

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            val prefs = (value as? p4.b_2)?.prefs ?: value as Preferences
            @Suppress("UNCHECKED_CAST")
            collector.emit(map(prefs) as T)
        }
    }

    private fun map(prefs: Preferences): Any? = when (kind) {
        // The pending notice as stored, or null when there is none.
        0 -> prefs.asMap()[(owner as PendingNoticeRepository).noticeKey.key]
        // The dismissed broadcast ids; none stored reads as an empty set.
        1 -> prefs.asMap()[(owner as DismissedBroadcastsRepository).dismissedKey.key] ?: emptySet<String>()
        @Suppress("UNCHECKED_CAST")
        3 -> (owner as (Preferences) -> Any?)(prefs)
        11 -> {
            val auth = owner as AuthManager
            AlsaRioAuthSession(
                accessToken = auth.readSecret("access_token"),
                refreshToken = auth.readSecret("refresh_token"),
                expiryTimeMs = prefs[PreferenceKeys.expiryTimeMs] ?: 0L,
                userId = prefs[PreferenceKeys.userId],
                username = prefs[PreferenceKeys.username],
                email = prefs[PreferenceKeys.email],
                contentSource = prefs[PreferenceKeys.contentSource]?.takeIf { it.isNotEmpty() },
                xuiUrl = auth.readSecret("xui_url"),
                userAgent = auth.readSecret("user_agent"),
                deviceId = prefs[PreferenceKeys.deviceId],
                deviceName = prefs[PreferenceKeys.deviceName],
                deviceToken = auth.readSecret("device_token"),
            )
        }
        else -> throw IllegalArgumentException("Unknown preference flow kind $kind")
    }
}
