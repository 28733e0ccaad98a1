/*
 * Inserts or deletes one WatchHistoryEntity as a Callable over ContentDaoImpl's adapters, with the
 * operation fixed by the mode given to the constructor.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

import java.util.concurrent.Callable;

public final class WatchHistoryWriteTask implements Callable {
    // 0 inserts the history entry, any other value deletes it
    public final int mode;

    public final ContentDaoImpl dao;

    public final WatchHistoryEntity entity;

    public WatchHistoryWriteTask(final ContentDaoImpl dao, final WatchHistoryEntity entity,
            final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Mode 0 hands the entry to favoriteEntityAdapter.h and any other mode to
        // watchHistoryDeleteAdapter.f; if b() throws nothing else runs, otherwise k() always
        // follows, with o() before it only after a normal return.
        switch (this.mode) {
            case 0: {
                this.dao.database.b();
                try {
                    this.dao.favoriteEntityAdapter.h(this.entity);
                    this.dao.database.o();
                    return v3.n_2.a;
                }
                finally {
                    this.dao.database.k();
                }
            }
            default: {
                this.dao.database.b();
                try {
                    this.dao.watchHistoryDeleteAdapter.f(this.entity);
                    this.dao.database.o();
                    return v3.n_2.a;
                }
                finally {
                    this.dao.database.k();
                }
            }
        }
    }
}
