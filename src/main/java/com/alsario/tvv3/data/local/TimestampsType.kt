/*
 * Gson TypeToken that carries the generic type Map from String to Long.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class TimestampsType : TypeToken<Map<String, Long>>()
