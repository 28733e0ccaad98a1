/*
 * Stands in for Compose UI's internal configuration-change callback (the resource caches' callback
 * that its cleanup unregisters from the application context, CleanupAction 17).
 */
package app.lambda2

import android.content.ComponentCallbacks

interface ConfigChangeCallback : ComponentCallbacks
