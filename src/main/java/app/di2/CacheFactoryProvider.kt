/*
 * Supplies objects to a lookup by integer index. Indices 0 to 2 all return the stored auth key,
 * index 3 returns what the c6.a_2 builder produces, and any other index builds a disk cache under
 * the app's cache directory. Each call to invoke runs its branch again rather than reusing an
 * earlier result.
 */
package app.di2

import android.os.StatFs
import com.alsario.tvv3.AlsaRioApplication
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * Because the class implements () -> Any?, callers must cast the result to the type that fits the
 * index.
 */
class CacheFactoryProvider(
    private val application: AlsaRioApplication,
    private val objectIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (objectIndex) {
            0, 1, 2 -> {
                application.alsaRioAuthStore.getAuthKey()
            }
            3 -> {
                val builder = c6.a_2(application)
                builder.b = 0.25
                builder.a()
            }
            else -> {
                FactoryUtils.buildDiskCache(application)
            }
        }
    }

    object FactoryUtils {
        /**
         * Gathers the system file system, the IO dispatcher, a cache path and a byte size, then
         * passes them to w5.h_2.
         */
        fun buildDiskCache(application: AlsaRioApplication) = run {
            val fs = FileSystem.SYSTEM
            val dispatcher = Dispatchers.IO
            val cacheDir = ge.a_2.g0(application.cacheDir)
            // Converted to an okio Path so it matches the okio FileSystem passed alongside it.
            val path = cacheDir.toOkioPath()
            val size = if (0.0 > 0.0) {
                try {
                    val dir = path.toFile().apply { mkdir() }
                    val stat = StatFs(dir.absolutePath)
                    (0.0 * stat.blockCountLong * stat.blockSizeLong).toLong().coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
                } catch (e: Exception) {
                    10L * 1024 * 1024
                }
            } else {
                // 200 × 1024 × 1024 = 209,715,200 bytes.
                200L * 1024 * 1024
            }
            w5.h_2(size, dispatcher, fs, path)
        }
    }
}
