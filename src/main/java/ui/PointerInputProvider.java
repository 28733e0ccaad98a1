/*
 * Single-method factory from a y.k_2 source to a p2.j; hashCode is only redeclared.
 */
package ui;

/// Creates a node for the given interaction source.
public interface PointerInputProvider {
    p2.j create(y.k_2 source);

    @Override
    int hashCode();
}
