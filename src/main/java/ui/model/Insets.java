/*
 * Immutable set of six float measurements: four edge values plus a width and a height.
 */
package ui.model;

public final class Insets {
    public final float bottom;
    public final float height;
    public final float left;
    public final float right;
    public final float top;
    public final float width;

    /**
     * Arguments run left, top, right, bottom, width, height, which is not the order the fields are
     * declared in.
     */
    public Insets(float left, float top, float right, float bottom, float width, float height) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }
}
