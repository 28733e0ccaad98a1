/*
 * Stands in for androidx.lifecycle.viewmodel.CreationExtras.Empty under the name the compiled
 * callers read it by (package extras): INSTANCE is the library's object.
 */
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasEmpty {
    private CreationExtrasEmpty() {}

    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;
}
