package app.coil

import android.content.Context
import callbacks.ClickAction
import paths.FilePaths

class CoilCacheFactory(
    val context: Context,
    val kind: Int,
) : ClickAction {
    /**
     * kind picks the object built: 0 is the program's memory cache, 1 its disk cache, 2 Coil's
     * default memory cache and other values Coil's default disk cache ("image_cache" in cacheDir).
     */
    override fun invoke(): Any =
        when (kind) {
            // The memory cache is capped at 20% of the memory Coil treats as available to the app.
            0 ->
                coil.memory.MemoryCache
                    .Builder(context)
                    .maxSizePercent(0.2)
                    .build()
            // The disk cache lives under cacheDir, capped at 150 × 1024 × 1024 = 157,286,400
            // bytes.
            1 ->
                coil.disk.DiskCache
                    .Builder()
                    .directory(FilePaths.toPath(context.cacheDir.resolve("image_cache")))
                    .maxSizeBytes(150L * 1024 * 1024)
                    .build()
            2 -> coil.memory.MemoryCache.Builder(context).build()
            else -> coil.disk.DiskCache.Builder().directory(FilePaths.toPath(context.cacheDir.resolve("image_cache"))).build()
        }
}
