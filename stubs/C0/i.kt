// Stands in for androidx.media3.exoplayer.drm.DefaultDrmSessionManager (shortened name used by the
// code for the session manager a provider hands out).
package C0

typealias i = androidx.media3.exoplayer.drm.DefaultDrmSessionManager
