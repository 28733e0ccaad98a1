package com.selvemex.tv.presentation.player

import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import javax.inject.Inject

/**
 * DRM support for the players, holding the session's token and User-Agent sources that licence
 * requests carry. The live TV guide and ExoPlayerManager are handed one.
 */
class DrmHelper @Inject constructor(
    val tokenManager: TokenManager,
    val userAgentManager: DynamicUserAgentManager
)
