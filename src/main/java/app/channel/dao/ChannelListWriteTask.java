/*
 * Writes a whole list of rows in one Callable, choosing between ContentDaoImpl's content and
 * category adapters by a mode set at construction.
 */
package app.channel.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelListWriteTask implements Callable {
    // 0 inserts content rows, any other value inserts category rows
    public final int mode;

    public final ContentDaoImpl dao;

    /**
     * The list is passed whole to the adapter's g in a single call.
     */
    public final List entity;

    public ChannelListWriteTask(final ContentDaoImpl dao, final List entity, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // b() comes before the try, so if it throws neither o() nor k() runs; once it succeeds,
        // k() always runs, and o() runs before it only when g returns normally.
        switch (this.mode) {
            case 0: {
                this.dao.database.b();
                try {
                    this.dao.contentInsertAdapter.g(this.entity);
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
                    this.dao.categoryEntityAdapter.g(this.entity);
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
