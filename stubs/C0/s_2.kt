// Stands in for androidx.media3.exoplayer.drm.DrmSessionManager (shortened name used by the code).
package C0

typealias s_2 = androidx.media3.exoplayer.drm.DrmSessionManager
