/*
 * Gives Gson the full List<CachedNextUpItem> type of the continue-watching next-up cache file,
 * which erasure would otherwise drop.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class NextUpSnapshotListType : TypeToken<List<CachedNextUpItem>>()
