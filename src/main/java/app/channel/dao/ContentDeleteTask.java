/*
 * Inserts or deletes one ContentEntity through ContentDaoImpl's adapters, as a Callable whose mode
 * is fixed when it is built.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.entity.ContentEntity;

import java.util.concurrent.Callable;

public final class ContentDeleteTask implements Callable {
    // 0 inserts the content, any other value deletes it
    public final int mode;

    public final ContentDaoImpl dao;

    public final ContentEntity entity;

    public ContentDeleteTask(final ContentDaoImpl dao, final ContentEntity entity, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Mode 0 goes to contentInsertAdapter.h and every other mode to contentDeleteAdapter.f; in
        // both, o() follows only a call that returned normally, while k() in the finally runs
        // after a failure too.
        switch (this.mode) {
            case 0: {
                this.dao.database.b();
                try {
                    this.dao.contentInsertAdapter.h(this.entity);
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
                    this.dao.contentDeleteAdapter.f(this.entity);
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
