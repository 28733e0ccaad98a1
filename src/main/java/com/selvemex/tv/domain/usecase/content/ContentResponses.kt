package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EventItem
import retrofit2.Response

// The content use cases take a repository's Retrofit response apart as (raw OkHttp response,
// body), and name the repository's models as below.
internal operator fun <T> Response<T>.component1(): okhttp3.Response = raw()
internal operator fun <T> Response<T>.component2(): T? = body()

typealias MediaContent = ContentItem
typealias LiveTVChannel = ContentItem
typealias ScheduleStreamResponse = ContentStream
typealias EventsResponse = List<EventItem>
