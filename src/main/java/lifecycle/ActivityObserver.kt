/*
 * The lifecycle observer a settings screen registers on its owner while it is shown (its cleanup
 * detaches it, CleanupAction 15).
 */
package lifecycle

import androidx.lifecycle.LifecycleObserver

interface ActivityObserver : LifecycleObserver
