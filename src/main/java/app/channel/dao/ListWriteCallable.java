/*
 * Inserts a whole list into one of the DAO's two insert adapters within a single transaction, so a
 * failure on any element rolls back the entire batch. The list is raw-typed: kind 0 expects
 * channel entities and any other kind expects EPG program entities, even though the field is named
 * $channels in both cases.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list in a transaction: kind 0 into the channel adapter, any other kind into the EPG
 * program adapter.
 */
public final class ListWriteCallable implements Callable<Unit> {
    public final int kind;
    public final List $channels;
    public final ChannelDaoImpl dao;
    
    public ListWriteCallable(ChannelDaoImpl dao, List $channels, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$channels = $channels;
    }
    
    @java.lang.Override()
    public Unit call() {
        ChannelDaoImpl dao = this.dao;
        IPTVDatabase database = dao.database;
        database.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    dao.channelInsertAdapter.insertAll($channels);
                    break;
                default:
                    dao.epgInsertAdapter.insertAll($channels);
                    break;
            }
            // This is reached only after insertAll has returned for the whole list.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
