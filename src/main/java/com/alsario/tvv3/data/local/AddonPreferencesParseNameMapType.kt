/*
 * Gives Gson the full Map<String, String> type, which erasure would otherwise drop.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class AddonPreferencesParseNameMapType : TypeToken<Map<String, String>>()
