/*
 * Runs one update-related action on an UpdateViewModel, chosen by kind. Every state change goes
 * through _state with a compareAndSet retry loop. The last branch tries a list of settings screens
 * in order.
 */
package app.di2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.stream2.StreamAutoplayCoroutine
import app.update.RefreshTask
import app.update.UpdateViewModel
import com.selvemex.tv.R
import kotlinx.coroutines.launch

class UpdateAction(val host: UpdateViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val mutableStateFlow = this.host._state
                // Retries until compareAndSet succeeds, so a concurrent change to _state is never
                // overwritten by a stale copy.
                while (true) {
                    val value = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(value, value.copy(showDialog = false, showNoUpdateToastHint = false, errorMessage = null))) {
                        break
                    }
                }
            }
            1 -> {
                val mutableStateFlow2 = this.host._state
                val update = mutableStateFlow2.value.update
                // With no update, nothing happens. If an APK path is already stored, that file is
                // checked. Otherwise a coroutine is launched only when isDownloading is false,
                // which keeps a second download from starting.
                if (update != null) {
                    if (mutableStateFlow2.value.downloadedApkPath != null) {
                        this.host.checkDownloadedFile()
                    } else if (!mutableStateFlow2.value.isDownloading) {
                        this.host.viewModelScope.launch(block = StreamAutoplayCoroutine(this.host, update, null))
                    }
                }
            }
            2 -> this.host.checkDownloadedFile()
            3 -> this.host.viewModelScope.launch(block = RefreshTask(this.host, null, 1))
            else -> {
                val context = this.host.context
                // The per-app unknown-sources screen is added only on API 26 and above, where that
                // action exists. The security screen and the general settings screen follow it as
                // fallbacks.
                val buildList = listOfNotNull(
                    if (Build.VERSION.SDK_INT >= 26) Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)).addFlags(268435456) else null,
                    Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(268435456),
                    Intent("android.settings.SETTINGS").addFlags(268435456)
                )
                val iterator = buildList.iterator()
                // The first screen that starts ends the loop. If all of them throw
                // ActivityNotFoundException, errorMessage is set instead. Other exceptions are not
                // caught.
                while (true) {
                    if (iterator.hasNext()) {
                        val value2 = iterator.next()
                        try {
                            context.startActivity(value2)
                            break
                        } catch (unused: ActivityNotFoundException) {
                            // fall through to the next settings screen
                        }
                    } else {
                        val mutableStateFlow3 = this.host._state
                        while (true) {
                            val value3 = mutableStateFlow3.value
                            if (mutableStateFlow3.compareAndSet(value3, value3.copy(errorMessage = context.getString(R.string.update_unknown_sources)))) {
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
