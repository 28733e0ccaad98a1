package com.selvemex.tv.domain.usecase.series

import retrofit2.Response

// The series use cases read Retrofit's and OkHttp's responses through their minified member
// names: Response.a is the raw OkHttp response, Response.b the body, and on the raw response
// d() is isSuccessful and h the status message. These hand on to the real members.
internal val <T> Response<T>.a: okhttp3.Response get() = raw()
internal val <T> Response<T>.b: T? get() = body()
internal fun okhttp3.Response.d(): Boolean = isSuccessful
internal val okhttp3.Response.h: String get() = message
