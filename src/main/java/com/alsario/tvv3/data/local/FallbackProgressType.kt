/*
 * Gson TypeToken that carries the generic type Map from String to WatchProgress.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken
import com.alsario.tvv3.domain.model.WatchProgress

class FallbackProgressType : TypeToken<Map<String, WatchProgress>>()
