/*
 * Reopens the kiosk host activity after a boot broadcast when kiosk mode was stored as enabled.
 * Each broadcast first pulls the KioskModeStore from the Hilt application component, which happens
 * once per receiver instance, and only then filters for the normal or quick-boot action. The work
 * runs on an IO coroutine kept alive by goAsync and switches to the main thread to start the
 * activity. The pending result is always finished.
 */
package com.alsario.tvv3.core.kiosk

import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.di2.AppDependencyGraph
import com.alsario.tvv3.data.local.KioskModeStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Relaunch Kiosk mode after device boot. */
class KioskBootReceiver : BroadcastReceiver() {

    /**
     * Volatile, so the unlocked early check in injectDependencies sees the write made under the
     * lock.
     */
    @Volatile
    private var initialized = false
    private val injectionLock = Any()
    private lateinit var localDataStore: KioskModeStore
    /** The injected kiosk store, under the name the merged boot task reads. */
    val kioskModeDataStore: KioskModeStore get() = localDataStore

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != BOOT_COMPLETED_QUICKBOOT) return
        // goAsync keeps the broadcast alive after onReceive returns, until finish runs in the
        // finally block, even if reading the store throws.
        val pending = goAsync()
        val appContext = context.applicationContext
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // Relaunch Kiosk mode when it was enabled before boot.
                val enabled = localDataStore.kioskModeFlow.first()
                if (enabled && canUseKiosk(appContext)) {
                    withContext(Dispatchers.Main) {
                        appContext.startActivity(
                            Intent(appContext, KioskHostActivity::class.java).apply {
                                // NEW_TASK is required when starting an activity from a
                                // non-activity context.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            },
                        )
                    }
                }
            } finally {
                pending.finish()
            }
        }
    }

    private fun injectDependencies(context: Context, intent: Intent) {
        if (initialized) return
        synchronized(injectionLock) {
            if (!initialized) {
                // This is double-checked locking: the component lookup and provider call run at
                // most once per instance, and a non-Hilt application fails the require.
                val hiltApplication = Contexts.getApplication(context.applicationContext)
                require(hiltApplication is GeneratedComponentManager<*>) {
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${hiltApplication::class.java}"
                }
                val entryPoint = hiltApplication.generatedComponent() as AppDependencyGraph
                localDataStore = entryPoint.provider40.get() as KioskModeStore
                initialized = true
            }
        }
    }

    /**
     * From Android 10 on, returns true only if the app is device owner or may draw overlays. An
     * owner check that throws counts as not owner. Below Android 10 it always returns true.
     */
    fun shouldLaunch(context: Context): Boolean = canUseKiosk(context)

    private fun canUseKiosk(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dpm = context.getSystemService(DevicePolicyManager::class.java)
            val isOwner =
                dpm != null &&
                    runCatching { dpm.isDeviceOwnerApp(context.packageName) }
                        .getOrDefault(false)
            if (!isOwner && !Settings.canDrawOverlays(context)) return false
        }
        return true
    }

    companion object {
        private const val BOOT_COMPLETED_QUICKBOOT = "android.intent.action.QUICKBOOT_POWERON"
    }
}
