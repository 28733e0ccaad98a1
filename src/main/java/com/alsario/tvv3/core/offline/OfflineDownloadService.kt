/*
 * Runs Media3 downloads as a foreground service. On first create it pulls an
 * OfflineDownloadManager from the graph reached through b(), and the base DownloadService then
 * asks it for that manager's DownloadManager, a PlatformScheduler to resume work once requirements
 * are met, and a progress notification. The injection must run before super.onCreate(), because
 * the base class asks for the download manager while it is being created.
 */
package com.alsario.tvv3.core.offline

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import com.selvemex.tv.R
import app.di2.AppComponentModule
import app.downloads.OfflineDownloadManager
import app.downloads.OfflineEntryPoint
import gd.j
import id.b_2
import injection.InjectionHelper

/**
 * The base arguments are the notification id, a 1000 ms update interval for the foreground
 * notification, the channel id and name, and 0 for no channel description.
 */
class OfflineDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    1000L,
    CHANNEL_ID,
    R.string.offline_notification_channel_name,
    0,
),
    b_2 {

    @Volatile
    private var componentManager: j? = null
    private val lock = Any()
    private var injected = false

    /**
     * Double-checked locking builds the j once per service instance, and the volatile field makes
     * the new value visible to other threads.
     */
    override fun b(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = j(this)
                }
            }
        }
        return componentManager!!.b()
    }
    private lateinit
    var engine: OfflineDownloadManager

    override fun onCreate() {
        if (!injected) {
            injected = true
            engine = ((b() as OfflineEntryPoint) as AppComponentModule).graph.provider35.get() as OfflineDownloadManager
        }
        super.onCreate()
    }

    override fun getDownloadManager(): DownloadManager {
        InjectionHelper.inject(this)
        return engine.downloadManager.value
    }

    override fun getScheduler(): Scheduler? = PlatformScheduler(this, JOB_ID)

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int,
    ): Notification {
        InjectionHelper.inject(this)

        val activeCount = downloads.count { it.state == Download.STATE_DOWNLOADING }
        val primary = downloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
        // percentDownloaded is negative when the size is unknown, so that case shows 0. A value of
        // 42.7 becomes 42.
        val progress = primary?.percentDownloaded?.takeIf { it >= 0f }?.toInt() ?: 0

        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(getString(R.string.offline_notification_title))
            setSmallIcon(android.R.drawable.stat_sys_download)
            // With nothing in STATE_DOWNLOADING, for example when every download is queued or
            // stopped, the bar is indeterminate.
            setProgress(100, progress, activeCount == 0)
            setOngoing(true)
            setOnlyAlertOnce(true)
        }.build()
    }

    companion object {
        private const val CHANNEL_ID = "offline_downloads"
        private const val FOREGROUND_NOTIFICATION_ID = 4711
        private const val JOB_ID = 4712
    }
}
