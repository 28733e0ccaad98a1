/*
 * run does nothing unless els is true. If eglContext equals "__off__" or label is null, it calls
 * resetOffsets. Otherwise it hands the edge states, type, textureWidth, the non-null label and
 * eglContext to syncOffsets.
 */
package app.player2

import androidx.compose.runtime.MutableState

class OffsetSyncCoroutine(
    private val els: Boolean,
    private val eglContext: String,
    private val label: String?,
    private val egl: List<*>,
    private val top: MutableState<*>,
    private val right: MutableState<*>,
    private val bottom: MutableState<*>,
    private val left: MutableState<*>,
    private val type: MutableState<*>,
    private val textureWidth: MutableState<*>,
    private val width: List<*>,
    private val height: MutableState<*>,
    private val detached: MutableState<*>,
) {
    fun run() {
        if (!els) return
        if (eglContext == "__off__" || label == null) {
            resetOffsets(width, height, detached, eglContext)
        } else {
            syncOffsets(egl, top, right, bottom, left, type, textureWidth, label, eglContext)
        }
    }
}
