/*
 * Runs a single insert or delete of one CategoryEntity through the adapters held by a
 * ContentDaoImpl, as a Callable whose mode is fixed when it is built.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.entity.CategoryEntity;

import java.util.concurrent.Callable;

public final class CategoryWriteTask implements Callable {
    // 0 inserts the category, any other value deletes it
    public final int mode;

    /**
     * Supplies the database and both category adapters; the task keeps no other state besides mode
     * and entity.
     */
    public final ContentDaoImpl dao;

    public final CategoryEntity entity;

    public CategoryWriteTask(final ContentDaoImpl dao, final CategoryEntity entity, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // In both branches b() runs before the try, o() only after the adapter call returns
        // normally, and k() in the finally on every exit; each normal return yields v3.n_2.a.
        switch (this.mode) {
            case 0: {
                this.dao.database.b();
                try {
                    this.dao.categoryEntityAdapter.h(this.entity);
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
                    this.dao.categoryDeleteAdapter.f(this.entity);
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
