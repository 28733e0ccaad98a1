package com.selvemex.tv.presentation.player

import M0.a_2

import P0.r_2

import x0.A_2

/**
 * Wrapper for Media3 player components with DRM support
 */
data class DrmPlayerComponents(
    val player: A_2,
    val trackSelector: r_2,
    val mediaSource: a_2? = null
)
