/*
 * Implementation of b1.l0_2 whose a method does nothing when called.
 */
package app.player2;

public final class EmptyCallback implements b1.l0_2 {
    @Override
    public final void a() {
    }
}
