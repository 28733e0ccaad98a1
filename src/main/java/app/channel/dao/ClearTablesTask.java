/*
 * Runs one of four statements held by ContentDaoImpl, none of which takes a value, picked by mode,
 * and returns v3.n_2.a. Every branch keeps the same order: take a statement from the field with
 * a(), call b(), run d() on the statement, call o(), then k(), and finally hand the statement back
 * through the field's d(). The two try blocks nest, so the statement goes back even when b(), d()
 * or o() throws, and k() runs whenever b() succeeded.
 */
package app.channel.dao;

import app.database.SupportStatement;

import java.util.concurrent.Callable;

public final class ClearTablesTask implements Callable {
    /**
     * 0 selects clearContentStatement, 1 clearFavoritesStatement, 2 deleteOldContentStatement, and
     * any other value deleteFavoriteByContentIdStatement.
     */
    public final int mode;

    public final ContentDaoImpl dao;

    public ClearTablesTask(final ContentDaoImpl dao, final int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // The default label sits before case 1 and case 0, but Java checks every case label first,
        // so mode 1 still reaches case 1 and mode 5 runs default; each branch returns, so none
        // falls through into the next.
        switch (this.mode) {
            case 2: {
                final SupportStatement _stmt = this.dao.deleteOldContentStatement.a();
                try {
                    this.dao.database.b();
                    try {
                        _stmt.d();
                        this.dao.database.o();
                        return v3.n_2.a;
                    }
                    finally {
                        this.dao.database.k();
                    }
                }
                finally {
                    this.dao.deleteOldContentStatement.d(_stmt);
                }
            }
            default: {
                final SupportStatement _stmt = this.dao.deleteFavoriteByContentIdStatement.a();
                try {
                    this.dao.database.b();
                    try {
                        _stmt.d();
                        this.dao.database.o();
                        return v3.n_2.a;
                    }
                    finally {
                        this.dao.database.k();
                    }
                }
                finally {
                    this.dao.deleteFavoriteByContentIdStatement.d(_stmt);
                }
            }
            case 1: {
                final SupportStatement _stmt = this.dao.clearFavoritesStatement.a();
                try {
                    this.dao.database.b();
                    try {
                        _stmt.d();
                        this.dao.database.o();
                        return v3.n_2.a;
                    }
                    finally {
                        this.dao.database.k();
                    }
                }
                finally {
                    this.dao.clearFavoritesStatement.d(_stmt);
                }
            }
            case 0: {
                final SupportStatement _stmt = this.dao.clearContentStatement.a();
                try {
                    this.dao.database.b();
                    try {
                        _stmt.d();
                        this.dao.database.o();
                        return v3.n_2.a;
                    }
                    finally {
                        this.dao.database.k();
                    }
                }
                finally {
                    this.dao.clearContentStatement.d(_stmt);
                }
            }
        }
    }
}
