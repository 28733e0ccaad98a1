/*
 * Storage contract for channels and their EPG programs: suspend operations insert, delete and look
 * up ChannelEntity and EPGProgramEntity rows, while three methods return Flow streams for
 * observation. Each Kotlin suspend function appears to Java with a trailing Continuation and an
 * Object result, which is either the value or the coroutine suspension marker, so Java callers
 * need coroutine machinery to use them.
 */
package com.selvemex.tv.data.local.dao;

import kotlinx.coroutines.flow.Flow;

import com.selvemex.tv.data.local.entity.ChannelEntity;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ChannelDao {
    Object clearAllChannels(Continuation<? super Unit> continuation);

    Object clearAllEPG(Continuation<? super Unit> continuation);

    Object deleteChannel(ChannelEntity channel, Continuation<? super Unit> continuation);

    Object deleteEPGForChannel(String channelId, Continuation<? super Unit> continuation);

    Object deleteEPGProgram(EPGProgramEntity program, Continuation<? super Unit> continuation);

    /**
     * Stale-data removal takes a long timestamp here, while the program queries below take times
     * as Strings, so callers must keep the two time forms apart.
     */
    Object deleteOldChannels(long timestamp, Continuation<? super Unit> continuation);

    Object deleteOldEPG(long timestamp, Continuation<? super Unit> continuation);

    Object deletePastPrograms(String currentTime, Continuation<? super Unit> continuation);

    /**
     * The raw Flow type hides the element type; callers collect the stream rather than awaiting a
     * single result.
     */
    Flow getAllActiveChannels();

    Flow getAllChannels();

    Object getChannelById(String channelId, Continuation<? super ChannelEntity> continuation) throws Exception;

    Object getChannelCategories(Continuation<? super List<String>> continuation) throws Exception;

    Object getChannelsByCategory(String category, Continuation<? super List<ChannelEntity>> continuation)
            throws Exception;

    Object getCurrentProgram(String channelId, String currentTime,
            Continuation<? super EPGProgramEntity> continuation) throws Exception;

    Flow getEPGForChannel(String channelId);

    /**
     * Fetches programs for a list of channel ids in one suspend call, instead of one
     * getEPGForChannel stream per channel.
     */
    Object getEPGForMultipleChannels(List<String> channelIds,
            Continuation<? super List<EPGProgramEntity>> continuation) throws Exception;

    Object getNextProgram(String channelId, String currentTime,
            Continuation<? super EPGProgramEntity> continuation) throws Exception;

    Object getProgramsByTimeRange(String channelId, String startTime, String endTime,
            Continuation<? super List<EPGProgramEntity>> continuation) throws Exception;

    Object insertAllChannels(List<ChannelEntity> channels, Continuation<? super Unit> continuation);

    Object insertAllEPGPrograms(List<EPGProgramEntity> programs, Continuation<? super Unit> continuation);

    Object insertChannel(ChannelEntity channel, Continuation<? super Unit> continuation);

    Object insertEPGProgram(EPGProgramEntity program, Continuation<? super Unit> continuation);

    Object searchChannels(String query, Continuation<? super List<ChannelEntity>> continuation) throws Exception;
}
