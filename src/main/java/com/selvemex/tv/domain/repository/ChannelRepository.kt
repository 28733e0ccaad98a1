package com.selvemex.tv.domain.repository

import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.model.Result

/** The live-TV programme guide. */
interface ChannelRepository {
    suspend fun clearEPGCache(): Result<Unit>
    suspend fun getCurrentProgram(channelId: String): Result<EPGProgram?>
    suspend fun getEPG(channelId: String, date: String?, hours: Int): Result<EPGData>
    suspend fun getMultiChannelEPG(channelIds: List<String>, date: String?): Result<Map<String, EPGData>>
    suspend fun getNextProgram(channelId: String): Result<EPGProgram?>
    suspend fun getProgramsByTimeRange(channelId: String, startTime: String, endTime: String): Result<List<EPGProgram>>
}
