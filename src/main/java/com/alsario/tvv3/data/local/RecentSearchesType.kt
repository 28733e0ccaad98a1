/*
 * Gson TypeToken that carries the generic type List of String.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken

class RecentSearchesType : TypeToken<List<String>>()
