/*
 * Turns each preferences snapshot into one Boolean flag, choosing the key by mode on every
 * emission. An absent value is reported as false, so downstream never receives null.
 */
package com.alsario.tvv3.data.local

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FeatureFlagsRepository]のキーから真偽値を読み出し、未保存時は`false`として下流へ流す`FlowCollector`。
 * `mode`が0なら`accountTabKey`、それ以外なら`syncCodeKey`を読む。
 */
class BooleanPreferenceMapper(
    private val downstream: FlowCollector<Boolean>,
    private val keys: FeatureFlagsRepository,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as p4.b_2
        val key = when (mode) {
            0 -> keys.accountTabKey
            else -> keys.syncCodeKey
        }
        downstream.emit(preferences.c(key) as Boolean? ?: false)
    }
}
