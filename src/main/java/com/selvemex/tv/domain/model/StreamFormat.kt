package com.selvemex.tv.domain.model

/** Container/protocol of a stream. */
enum class StreamFormat {
    HLS,
    DASH,
    PROGRESSIVE
}
