/*
 * Gives Gson the full List<String> type, which erasure would otherwise drop.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class AddonPreferencesParseUrlListType : TypeToken<List<String>>()
