/*
 * The lifecycle observer a screen's effect registers on its owner (LifecycleEventHandler; its
 * cleanup detaches it, CleanupAction 1, 7 and 24).
 */
package app.detail

import androidx.lifecycle.LifecycleObserver

interface ScreenLifecycleObserver : LifecycleObserver
