/*
 * Runs a single channel write for the DAO. The constructor stores the DAO, the channel and a kind.
 * call() opens a transaction on the DAO's database, picks the insert or delete-or-update adapter
 * by kind, and commits only if that adapter call returns normally.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.ChannelEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one channel in a transaction: kind 0 inserts it, any other kind passes it to the
 * delete-or-update adapter.
 */
public final class ChannelWriteCallable implements Callable<Unit> {
    public final int kind;
    public final ChannelEntity $channel;
    public final ChannelDaoImpl dao;
    
    public ChannelWriteCallable(ChannelDaoImpl dao, ChannelEntity $channel, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$channel = $channel;
    }
    
    @java.lang.Override()
    public Unit call() {
        ChannelDaoImpl dao = this.dao;
        IPTVDatabase database = dao.database;
        database.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    dao.channelInsertAdapter.insert($channel);
                    break;
                default:
                    dao.channelDeleteAdapter.handle($channel);
                    break;
            }
            // This is reached only after the adapter call returns; if it throws, the finally block
            // ends the transaction without this mark, so the write is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
