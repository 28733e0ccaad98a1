/*
 * Runs one of two ContentDaoImpl statements that each take a single long, passing the timestamp
 * given at construction, and returns v3.n_2.a. Mode 0 uses clearCategoriesStatement and any other
 * mode uses deleteWatchHistoryByContentIdStatement.
 */
package app.channel.dao;

import app.database.SupportStatement;

import java.util.concurrent.Callable;

public final class DeleteOldRowsTask implements Callable {
    public final int mode;

    public final ContentDaoImpl dao;

    public final long timestamp;

    public DeleteOldRowsTask(final ContentDaoImpl dao, final long timestamp, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        // default is written first but is chosen only when mode is not 0; both branches return, so
        // neither runs into the other.
        switch (this.mode) {
            default: {
                final SupportStatement _stmt = this.dao.deleteWatchHistoryByContentIdStatement.a();
                int _argIndex = 1;
                // The timestamp is the statement's only value, at position 1; after that, the
                // outer finally hands the statement back through d on every path out of the try.
                _stmt.j(_argIndex, this.timestamp);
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
                    this.dao.deleteWatchHistoryByContentIdStatement.d(_stmt);
                }
            }
            case 0: {
                final SupportStatement _stmt = this.dao.clearCategoriesStatement.a();
                int _argIndex = 1;
                _stmt.j(_argIndex, this.timestamp);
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
                    this.dao.clearCategoriesStatement.d(_stmt);
                }
            }
        }
    }
}
