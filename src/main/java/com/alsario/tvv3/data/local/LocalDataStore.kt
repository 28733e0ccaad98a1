/*
 * The DI's LocalDataStore (case 76): the per-profile store holder built from the shared store
 * provider and the profile manager. Nothing in the program reads from it yet.
 */
package com.alsario.tvv3.data.local

import app.profile.ProfileManager

class LocalDataStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
)
