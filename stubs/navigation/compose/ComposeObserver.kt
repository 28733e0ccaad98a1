/*
 * Stands in for navigation-compose's internal lifecycle observer of a back-stack entry (the one
 * its cleanup detaches, CleanupAction 3, 14).
 */
package navigation.compose

import androidx.lifecycle.LifecycleObserver

interface ComposeObserver : LifecycleObserver
