// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (shortened name used
// by the code): hands each create() on to the library factory; the int is the shortened class's
// kind and is kept as given.
package l2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class e_2 implements SupportSQLiteOpenHelper.Factory {
    public final int kind;
    private final SupportSQLiteOpenHelper.Factory library =
        new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory();

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return library.create(configuration);
    }
}
