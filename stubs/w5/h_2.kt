/*
 * Stands in for Coil's disk cache (RealDiskCache, internal to the library) under its shortened name:
 * the library's DiskCache type; h_2(maxSize, cleanupDispatcher, fileSystem, directory) builds one
 * through the library's public DiskCache.Builder.
 */
package w5

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

typealias h_2 = DiskCache

fun h_2(maxSize: Long, cleanupDispatcher: CoroutineDispatcher, fileSystem: FileSystem, directory: Path): DiskCache =
    DiskCache.Builder()
        .directory(directory)
        .fileSystem(fileSystem)
        .maxSizeBytes(maxSize)
        .cleanupDispatcher(cleanupDispatcher)
        .build()
