// Stands in for androidx.room.DatabaseConfiguration (shortened name used by the code): the library
// configuration itself, made from what the code's inlined database builder gathers (the program's
// one database, "iptv_database", its open-helper factory, migrations, callbacks, journal mode,
// type converters and auto-migration specs; Room's defaults for the rest). c, d, e and f are the
// builder's lists and journal mode as the code reads them back.
package G0;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class k_2 extends androidx.room.DatabaseConfiguration {
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public k_2(Context context, l2.e_2 openHelperFactory, H1.m_2 migrationContainer, ArrayList callbacks,
            RoomDatabase.JournalMode journalMode, LinkedHashSet migrationsNotRequiredFrom, ArrayList typeConverters,
            ArrayList autoMigrationSpecs) {
        super(context, "iptv_database", openHelperFactory, migrationContainer, callbacks, false, journalMode,
            androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor(),
            androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor(), null, true, false,
            migrationsNotRequiredFrom, null, null, null, null, typeConverters, autoMigrationSpecs, false, null, null);
        this.c = callbacks;
        this.d = journalMode;
        this.e = typeConverters;
        this.f = autoMigrationSpecs;
    }
}
