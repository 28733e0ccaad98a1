/*
 * Gives Gson the full List<CachedInProgressItem> type of the continue-watching in-progress cache
 * file, which erasure would otherwise drop.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class InProgressSnapshotListType : TypeToken<List<CachedInProgressItem>>()
