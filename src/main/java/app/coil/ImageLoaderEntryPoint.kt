package app.coil

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point of the image loading side, implemented by the singleton component
 * (SingletonComponentBase). No code reads an image loader through it: IPTVApplication receives
 * its loader by member injection, so it declares no accessor.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ImageLoaderEntryPoint
