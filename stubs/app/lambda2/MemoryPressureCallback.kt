/*
 * Stands in for Compose UI's internal low-memory callback (the image caches' callback that its
 * cleanup unregisters from the application context, CleanupAction 16).
 */
package app.lambda2

import android.content.ComponentCallbacks2

interface MemoryPressureCallback : ComponentCallbacks2
