/*
 * Builds a new request from the builder that response.f supplies, passing the result of
 * i.b(username, password) along with the header name Proxy-Authorization.
 */
package com.selvemex.tv.presentation.player

import j4.C_2

import j4.G_2

import j4.b_2

import j4.x

import q0.i

/**
 * Proxy authenticator that adds a Proxy-Authorization header built from the username and password
 */
class ProxyAuthenticator(
    private val username: String,
    private val scheme: Int,
    private val password: String
) : b_2 {
    override fun a(route: G_2?, response: C_2): x {
        // Every scheme value, unknown ones included, runs the same steps, so scheme does not
        // change the result; route is not read.
        return when (scheme) {
            0 -> {
                val credentials = i.b(username, password)
                val builder = response.f.b()
                builder.q("Proxy-Authorization", credentials)
                builder.d()
            }
            1 -> {
                val credentials = i.b(username, password)
                val builder = response.f.b()
                builder.q("Proxy-Authorization", credentials)
                builder.d()
            }
            else -> {
                val credentials = i.b(username, password)
                val builder = response.f.b()
                builder.q("Proxy-Authorization", credentials)
                builder.d()
            }
        }
    }
}
