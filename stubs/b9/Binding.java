/*
 * Stands in for Dagger's provider type (dagger.internal.Provider) under its shortened name: the
 * value type of the one-entry class-keyed map lf.TextUtils2.mapOf builds, as the generated graph's
 * class-keyed provider maps hold it. No member is called.
 */
package b9;

public interface Binding<T> extends dagger.internal.Provider<T> {
}
