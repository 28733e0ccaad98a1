/*
 * Pairs two b1.k1_2 holders, both created with 0L, which ActionDispatcher2 kind 0 passes to
 * DetailEvent.Dispatch.
 */
package app.detail;

public final class AnimationOffsetPair {
    public final b1.k1_2 primaryOffset = new b1.k1_2(0L);
    public final b1.k1_2 secondaryOffset = new b1.k1_2(0L);
}
