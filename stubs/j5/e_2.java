// Stands in for androidx.savedstate.SavedStateRegistryOwner (shortened name used by the code; compiled
// Java declares it, so it can't be an alias): the library's own interface.
package j5;

public interface e_2 extends androidx.savedstate.SavedStateRegistryOwner {
}
