// Stands in for a Hilt component entry-point interface (dagger.hilt.android.internal.lifecycle.*EntryPoint); the generated components implement it with no members of their own (shortened name used by the code).
package fd;

public interface e_2 {
}
