/*
 * Runs a single EPG program write for the DAO. The constructor stores the DAO, the program and a
 * kind. call() opens a transaction on the DAO's database, sends the program to the insert adapter
 * for kind 0 or to the delete-or-update adapter otherwise, and commits only if that call returns.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one EPG program in a transaction: kind 0 inserts it, any other kind passes it to the
 * delete-or-update adapter.
 */
public final class EpgProgramWriteCallable implements Callable<Unit> {
    public final int kind;
    public final EPGProgramEntity $program;
    public final ChannelDaoImpl dao;
    
    public EpgProgramWriteCallable(ChannelDaoImpl dao, EPGProgramEntity $program, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$program = $program;
    }
    
    @java.lang.Override()
    public Unit call() {
        ChannelDaoImpl dao = this.dao;
        IPTVDatabase database = dao.database;
        database.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    dao.epgInsertAdapter.insert($program);
                    break;
                default:
                    dao.epgDeleteAdapter.handle($program);
                    break;
            }
            // If either adapter throws, this line is skipped, and endTransaction in the finally
            // block rolls the write back instead of committing it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
