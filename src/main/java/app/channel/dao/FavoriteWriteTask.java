/*
 * Inserts or deletes one FavoriteEntity as a Callable, using adapters from ContentDaoImpl selected
 * by the mode fixed at construction.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.entity.FavoriteEntity;

import java.util.concurrent.Callable;

public final class FavoriteWriteTask implements Callable {
    // 0 inserts the favorite, any other value deletes it
    public final int mode;

    public final ContentDaoImpl dao;

    public final FavoriteEntity entity;

    public FavoriteWriteTask(final ContentDaoImpl dao, final FavoriteEntity entity, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Mode 0 passes the favorite to contentEntityAdapter.h and any other mode to
        // favoriteDeleteAdapter.f; o() is reached only when that call returns, and the finally
        // makes k() run even if it throws.
        switch (this.mode) {
            case 0: {
                this.dao.database.b();
                try {
                    this.dao.contentEntityAdapter.h(this.entity);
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
                    this.dao.favoriteDeleteAdapter.f(this.entity);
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
