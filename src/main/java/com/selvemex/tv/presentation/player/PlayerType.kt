package com.selvemex.tv.presentation.player

/** The engine a player screen plays on. */
enum class PlayerType {
    EXO,
}
