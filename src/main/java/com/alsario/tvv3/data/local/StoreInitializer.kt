/*
 * The produceFile lambda DataStoreProvider hands to the preferences store factory: the file of the
 * resolved store name. Variant 1 is a store never cleared by removeProfileStores, variant 0 one of
 * a profile whose stores were removed; both name the same file.
 */
package com.alsario.tvv3.data.local

import app.stream.b0
import java.io.File

class StoreInitializer(
    val provider: DataStoreProvider,
    val name: String,
    val variant: Int,
) : () -> File {
    override fun invoke(): File = provider.context.b0(name)
}
