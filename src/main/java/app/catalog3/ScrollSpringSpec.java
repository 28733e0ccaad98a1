/*
 * Positions a child inside a scrolling container and supplies one spring shared by every such
 * scroll.
 */
package app.catalog3;

public final class ScrollSpringSpec implements w.c_2 {

    public final s.c1_2 spring = s.d_2.n(0.95F, 180.0F, null, 4);

    // Scrolls so that the child's centre lands at 42% of the container.
    @Override
    public final float a(float offset, float size, float containerSize) {
        if (containerSize <= 0f || size <= 0f) {
            return 0f;
        }
        // Example: offset 100, size 200 and container 1000 give 100 + 100 - 420 = -220.
        return (size / 2f) + offset - (0.42f * containerSize);
    }

    @Override
    public final s.j b() {
        return spring;
    }
}
