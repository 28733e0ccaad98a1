/*
 * Implements ChannelDao over the channels and epg_programs tables by building SQL text with its
 * values and handing it, or a mode-numbered callable, to androidx.room.a_2 along with the shared
 * IPTVDatabase_Impl. Writes go to a_2.c wrapped in ChannelWriteCallable, EpgProgramWriteCallable,
 * ListWriteCallable or one of the Execute*StatementCallable classes, each carrying this DAO so it
 * can reach the adapter and statement fields built in the constructor. One-shot reads go to a_2.b
 * with a fresh CancellationSignal and the caller's continuation. getAllActiveChannels,
 * getAllChannels and getEPGForChannel instead go to a_2.a with the name of the table they read and
 * no continuation. Each read passes its own number, 0 through 10, to EntityQueryCallable.
 */
package app.channel.dao;

import android.os.CancellationSignal;

import com.selvemex.tv.data.local.dao.ChannelDao;
import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.ChannelEntity;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;

import java.util.List;

public final class ChannelDaoImpl implements ChannelDao {
    /**
     * Shared by every adapter, statement and callable built here, and passed to each a_2 call.
     */
    public final IPTVDatabase_Impl database;

    /**
     * channelInsertAdapter and epgInsertAdapter are the same class on the same database and differ
     * only by mode, 0 and 1.
     */
    public final MultiEntityInsertAdapter channelInsertAdapter;

    public final MultiEntityInsertAdapter epgInsertAdapter;

    /**
     * Mode 0 of DeleteOrUpdateStatement, whose SQL is DELETE FROM `channels` WHERE `id` = ? keyed
     * by the ChannelEntity id.
     */
    public final DeleteOrUpdateStatement channelDeleteAdapter;

    /**
     * Mode 1 gives DELETE FROM `epg_programs` WHERE `id` = ?, keyed by the EPGProgramEntity id.
     */
    public final DeleteOrUpdateStatement epgDeleteAdapter;

    public final DatabaseStatement clearChannelsStatement;

    public final DatabaseStatement clearEpgStatement;

    public final DatabaseStatement deleteChannelsStatement;

    public final DatabaseStatement deleteEpgStatement;

    public final DatabaseStatement deleteOldChannelsStatement;

    public final DatabaseStatement deleteOldEpgStatement;

    /**
     * Each mode number picks the SQL inside its statement class, and the field names do not
     * follow it: deleteOldChannelsStatement holds 5 (EPG rows by cachedAt) and deleteOldEpgStatement
     * 0 (programs ended before a time). The Execute*StatementCallable classes pick the field each
     * DAO method runs. Changing a number changes which SQL a field runs.
     */
    public ChannelDaoImpl(IPTVDatabase_Impl database) {
        this.database = database;
        this.channelInsertAdapter = new MultiEntityInsertAdapter(database, 0);
        this.epgInsertAdapter = new MultiEntityInsertAdapter(database, 1);
        this.channelDeleteAdapter = new DeleteOrUpdateStatement(database, 0);
        this.epgDeleteAdapter = new DeleteOrUpdateStatement(database, 1);
        this.clearChannelsStatement = new DatabaseStatement(database, 1);
        this.clearEpgStatement = new DatabaseStatement(database, 2);
        this.deleteOldChannelsStatement = new DatabaseStatement(database, 5);
        this.deleteOldEpgStatement = new DatabaseStatement(database, 0);
        this.deleteChannelsStatement = new DatabaseStatement(database, 3);
        this.deleteEpgStatement = new DatabaseStatement(database, 4);
    }

    @Override
    public final Object insertChannel(final ChannelEntity channel,
            kotlin.coroutines.Continuation continuation) {
        // insertChannel and deleteChannel build the same ChannelWriteCallable and differ only in
        // the mode, 0 here and 1 there.
        return androidx.room.a_2.c(database,
                new ChannelWriteCallable(this, channel, 0),
                continuation);
    }

    @Override
    public final Object insertAllChannels(final List channels,
            kotlin.coroutines.Continuation continuation) {
        // One ListWriteCallable class serves channel lists with mode 0 and EPG program lists with
        // mode 1 in insertAllEPGPrograms.
        return androidx.room.a_2.c(database,
                new ListWriteCallable(this, channels, 0), continuation);
    }

    @Override
    public final Object deleteChannel(final ChannelEntity channel,
            kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(database,
                new ChannelWriteCallable(this, channel, 1),
                continuation);
    }

    @Override
    public final Object clearAllChannels(kotlin.coroutines.Continuation continuation) {
        // clearAllChannels and clearAllEPG share ExecuteStatementCallable with modes 0 and 1, and
        // neither passes a value.
        return androidx.room.a_2.c(database,
                new ExecuteStatementCallable(this, 0), continuation);
    }

    @Override
    public final Object deleteOldChannels(final long olderThan,
            kotlin.coroutines.Continuation continuation) {
        // olderThan travels as a long; deleteOldEPG uses the same callable class with mode 1.
        return androidx.room.a_2.c(database,
                new ExecuteLongStatementCallable(this, olderThan, 0),
                continuation);
    }

    @Override
    public final W3.d_2 getAllActiveChannels() {
        // In every query here the first argument to H1.o_2.g equals the number of ? marks in the
        // SQL: 0 for this one, 1 to 3 for the filtered ones, the list size in
        // getEPGForMultipleChannels. Only rows with isActive = 1 are listed, sorted by name.
        final H1.o_2 _statement = H1.o_2.g(0, "SELECT * FROM channels WHERE isActive = 1 ORDER BY name ASC");
        return androidx.room.a_2.a(database, new String[]{"channels"}, new EntityQueryCallable(this, _statement, 0));
    }

    @Override
    public final W3.d_2 getAllChannels() {
        // The same listing without the isActive filter, so inactive channels appear too.
        final H1.o_2 _statement = H1.o_2.g(0, "SELECT * FROM channels ORDER BY name ASC");
        return androidx.room.a_2.a(database, new String[]{"channels"}, new EntityQueryCallable(this, _statement, 1));
    }

    @Override
    public final Object getChannelById(final String id,
            kotlin.coroutines.Continuation continuation) throws Exception {
        final H1.o_2 _statement = H1.o_2.g(1, "SELECT * FROM channels WHERE id = ?");
        int _argIndex = 1;
        _statement.c(_argIndex, id);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 2), continuation);
    }

    @Override
    public final Object getChannelsByCategory(final String category,
            kotlin.coroutines.Continuation continuation) throws Exception {
        // Both filters apply, so a channel in the category whose isActive is not 1 is left out.
        final H1.o_2 _statement = H1.o_2.g(1, "SELECT * FROM channels WHERE category = ? AND isActive = 1 ORDER BY name ASC");
        int _argIndex = 1;
        _statement.c(_argIndex, category);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 3), continuation);
    }

    @Override
    public final Object getChannelCategories(kotlin.coroutines.Continuation continuation) throws Exception {
        // DISTINCT yields each category once, taken only from active channels, so a category whose
        // channels are all inactive does not appear.
        final H1.o_2 _statement = H1.o_2.g(0, "SELECT DISTINCT category FROM channels WHERE isActive = 1 ORDER BY category ASC");
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 4), continuation);
    }

    @Override
    public final Object searchChannels(final String query,
            kotlin.coroutines.Continuation continuation) throws Exception {
        // The query is wrapped as '%' || ? || '%', so it matches names containing it anywhere; an
        // empty query gives '%%' and matches every active channel with a non-null name, and % or _
        // inside the query act as LIKE wildcards. There is no ORDER BY, unlike the other channel
        // lists.
        final H1.o_2 _statement = H1.o_2.g(1, "SELECT * FROM channels WHERE name LIKE '%' || ? || '%' AND isActive = 1");
        int _argIndex = 1;
        _statement.c(_argIndex, query);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 5), continuation);
    }

    @Override
    public final Object insertEPGProgram(final EPGProgramEntity program,
            kotlin.coroutines.Continuation continuation) {
        // Insert and delete of a program share EpgProgramWriteCallable, mode 0 here and 1 in
        // deleteEPGProgram.
        return androidx.room.a_2.c(database,
                new EpgProgramWriteCallable(this, program, 0),
                continuation);
    }

    @Override
    public final Object insertAllEPGPrograms(final List programs,
            kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(database,
                new ListWriteCallable(this, programs, 1), continuation);
    }

    @Override
    public final Object deleteEPGProgram(final EPGProgramEntity program,
            kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(database,
                new EpgProgramWriteCallable(this, program, 1),
                continuation);
    }

    @Override
    public final W3.d_2 getEPGForChannel(final String channelId) {
        // Goes through a_2.a like the two channel lists but names epg_programs, the table this
        // query reads; rows come in startTime order.
        final H1.o_2 _statement = H1.o_2.g(1, "SELECT * FROM epg_programs WHERE channelId = ? ORDER BY startTime ASC");
        int _argIndex = 1;
        _statement.c(_argIndex, channelId);
        return androidx.room.a_2.a(database, new String[]{"epg_programs"}, new EntityQueryCallable(this, _statement, 6));
    }

    @Override
    public final Object getEPGForMultipleChannels(final List channelIds,
            kotlin.coroutines.Continuation continuation) throws Exception {
        // For three ids the loop yields IN (?,?,?), since a comma follows every placeholder except
        // the last; an empty list yields IN () with no placeholders and g receives 0.
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM epg_programs WHERE channelId IN (");
        final int _inputSize = channelIds.size();
        // one placeholder per channel id, comma separated
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(") ORDER BY startTime ASC");
        final String _sql = _stringBuilder.toString();
        final H1.o_2 _statement = H1.o_2.g(_inputSize, _sql);
        int _argIndex = 1;
        // Ids fill positions 1, 2, 3 and on in list order, matching the placeholders built above;
        // the cast assumes every element is a String, and any other element throws
        // ClassCastException here.
        for (String _item : (List<String>) channelIds) {
            _statement.c(_argIndex, _item);
            _argIndex++;
        }
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 10), continuation);
    }

    @Override
    public final Object getCurrentProgram(final String channelId, final String currentTime,
            kotlin.coroutines.Continuation continuation) throws Exception {
        // A program counts as current when startTime <= currentTime < endTime, so one starting
        // exactly at currentTime is returned and one ending exactly then is not; LIMIT 1 keeps at
        // most one row.
        final H1.o_2 _statement = H1.o_2.g(3, "\n"
                + "        SELECT * FROM epg_programs \n"
                + "        WHERE channelId = ? \n"
                + "        AND startTime <= ? \n"
                + "        AND endTime > ?\n"
                + "        LIMIT 1\n"
                + "    ");
        int _argIndex = 1;
        _statement.c(_argIndex, channelId);
        _argIndex = 2;
        _statement.c(_argIndex, currentTime);
        _argIndex = 3;
        // currentTime is given twice, at positions 2 and 3, because the SQL compares it with both
        // startTime and endTime.
        _statement.c(_argIndex, currentTime);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 7), continuation);
    }

    @Override
    public final Object getNextProgram(final String channelId, final String currentTime,
            kotlin.coroutines.Continuation continuation) throws Exception {
        // Only a strictly later startTime qualifies, earliest first, so a program starting exactly
        // at currentTime counts as current in getCurrentProgram and never as next here.
        final H1.o_2 _statement = H1.o_2.g(2, "\n"
                + "        SELECT * FROM epg_programs \n"
                + "        WHERE channelId = ? \n"
                + "        AND startTime > ?\n"
                + "        ORDER BY startTime ASC\n"
                + "        LIMIT 1\n"
                + "    ");
        int _argIndex = 1;
        _statement.c(_argIndex, channelId);
        _argIndex = 2;
        _statement.c(_argIndex, currentTime);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 8), continuation);
    }

    @Override
    public final Object getProgramsByTimeRange(final String channelId, final String startTime,
            final String endTime, kotlin.coroutines.Continuation continuation) throws Exception {
        // Only programs lying wholly inside the range match: one starting before startTime or
        // ending after endTime is left out even if it overlaps.
        final H1.o_2 _statement = H1.o_2.g(3, "\n"
                + "        SELECT * FROM epg_programs \n"
                + "        WHERE channelId = ? \n"
                + "        AND startTime >= ? \n"
                + "        AND endTime <= ?\n"
                + "        ORDER BY startTime ASC\n"
                + "    ");
        int _argIndex = 1;
        _statement.c(_argIndex, channelId);
        _argIndex = 2;
        _statement.c(_argIndex, startTime);
        _argIndex = 3;
        _statement.c(_argIndex, endTime);
        return androidx.room.a_2.b(database, new CancellationSignal(), new EntityQueryCallable(this, _statement, 9), continuation);
    }

    @Override
    public final Object deleteEPGForChannel(final String channelId,
            kotlin.coroutines.Continuation continuation) {
        // deleteEPGForChannel and deletePastPrograms share ExecuteStringStatementCallable with
        // modes 0 and 1, each passing its one string.
        return androidx.room.a_2.c(database,
                new ExecuteStringStatementCallable(this, channelId, 0),
                continuation);
    }

    @Override
    public final Object deletePastPrograms(final String currentTime,
            kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(database,
                new ExecuteStringStatementCallable(this, currentTime, 1),
                continuation);
    }

    @Override
    public final Object clearAllEPG(kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(database,
                new ExecuteStatementCallable(this, 1), continuation);
    }

    @Override
    public final Object deleteOldEPG(final long programsBeforeTime,
            kotlin.coroutines.Continuation continuation) {
        // programsBeforeTime is a long, unlike the string times used by deletePastPrograms and the
        // EPG queries.
        return androidx.room.a_2.c(database,
                new ExecuteLongStatementCallable(this, programsBeforeTime, 1),
                continuation);
    }
}
