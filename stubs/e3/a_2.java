// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule (shortened name
// used by the code): holds the library's module made over the application, and the application
// context the generated graph reads as platform.context.
package e3;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class a_2 {
    public final ApplicationContextModule module;
    public final Context context;

    public a_2(Context context) {
        this.module = new ApplicationContextModule(context);
        this.context = context;
    }
}
