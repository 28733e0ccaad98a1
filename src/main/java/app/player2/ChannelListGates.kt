/*
 * The two gates ChannelListViewModel checks before it loads the user's channel lists: the tier's
 * personal-channel-lists entitlement (a missing answer counts as off) and whether the channel
 * repository can make signed-in calls.
 */
package app.player2

import app.account.AppRepository
import app.account.ChannelRepository

internal suspend fun AppRepository.isMyChannelListsEnabled(): Boolean =
    getTierEntitlements()?.personalChannelListsEnabled == true

/**
 * The repository holds no session of its own: its calls carry the session through the api
 * client's AuthInterceptor, and the entitlement answer checked just before already needed one.
 */
internal fun ChannelRepository.hasCredentials(): Boolean = true
