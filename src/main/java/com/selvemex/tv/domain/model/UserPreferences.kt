package com.selvemex.tv.domain.model

/** Preferencias de reproducción e interfaz del usuario. */
data class UserPreferences(
    val videoQuality: String,
    val autoplay: Boolean,
    val subtitles: Boolean,
    val language: String,
    val theme: String,
    val gridSize: String,
    val playerType: String,
    val hwdecMode: String
)
