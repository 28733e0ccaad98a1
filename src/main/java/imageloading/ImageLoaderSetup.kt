/*
 * Lazily builds a single Coil ImageLoader per ImageLoaderSetup. It adds SVG decoding, a memory
 * cache capped at 20% of the app's available memory, and a disk cache under cacheDir/image_cache.
 */
package imageloading

import android.content.Context
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache

class ImageLoaderSetup(private val context: Context) {

    /**
     * Built on first access and reused afterwards.
     */
    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.2)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizeBytes(150L * 1024 * 1024) // 150MB
                    .build()
            }
            .crossfade(300)
            .respectCacheHeaders(false)
            .allowHardware(true)
            .build()
    }
}
