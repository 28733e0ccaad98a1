/*
 * Stands in for lifecycle-runtime-compose's internal lifecycle observer (the one its effect's
 * cleanup detaches, CleanupAction 23).
 */
package watchers

import androidx.lifecycle.LifecycleObserver

interface LifecycleWatcher : LifecycleObserver
