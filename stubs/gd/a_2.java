// Stands in for a Hilt component entry-point interface (dagger.hilt.android.internal.managers.*EntryPoint); the generated components implement it with no members of their own (shortened name used by the code).
package gd;

public interface a_2 {
}
