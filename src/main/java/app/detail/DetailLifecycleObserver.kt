/*
 * The lifecycle observer a detail screen's effect registers on its owner (LifecycleObserverEffect;
 * its cleanup detaches it, CleanupAction 0 and 18).
 */
package app.detail

import androidx.lifecycle.LifecycleObserver

interface DetailLifecycleObserver : LifecycleObserver
