// Stands in for dagger.hilt.internal.GeneratedComponent (the marker every generated component carries) (shortened name used by the code).
package id;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
