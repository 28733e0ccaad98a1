package featureflags

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the application's FeatureFlagStore from code that Hilt does not inject (PlayerScreen
 * reads it through EntryPoints.get). The singleton component serves it from binding id 5.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FeatureFlagsEntryPoint {
    fun featureFlags(): FeatureFlagStore
}
