/*
 * The session-wide adult-content unlock (whether the adult PIN was entered in this session) under
 * the name sign-out resets it by; the DI graph hands app.profile.ProfileKeyGenerator in its place.
 */
package com.alsario.tvv3.profile

typealias AdultUnlockSession = app.profile.ProfileKeyGenerator
