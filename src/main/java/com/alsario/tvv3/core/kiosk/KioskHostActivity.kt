/*
 * The activity the kiosk boot receiver starts: it opens the main activity as the root of a fresh
 * task and closes itself. The main activity follows the stored kiosk mode and enters lock-task
 * mode on its own once resumed (MainLaunchJob kind 2 with MainFlowCollector kind 0).
 */
package com.alsario.tvv3.core.kiosk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alsario.tvv3.MainActivity

class KioskHostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            },
        )
        finish()
    }
}
