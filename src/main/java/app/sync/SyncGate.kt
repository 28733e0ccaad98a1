package app.sync

import app.concurrent.AtomicCounter

/** A gate whose content runs only while its counter reads zero. */
class SyncGate(@JvmField val counter: AtomicCounter = AtomicCounter())
