/*
 * Extra HTTP headers a stream needs: those sent with the request and those expected on the
 * response.
 */
package com.alsario.tvv3.domain.model

data class ProxyHeaders(
    val request: Map<String, String>? = null,
    val response: Map<String, String>? = null
)
