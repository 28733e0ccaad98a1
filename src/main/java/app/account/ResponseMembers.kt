package app.account

import retrofit2.Response

// The account repositories read Retrofit's responses through their minified member names:
// Response.a is the raw OkHttp response and Response.b the body. These hand on to the real members.
internal val <T> Response<T>.a: okhttp3.Response get() = raw()
internal val <T> Response<T>.b: T? get() = body()
