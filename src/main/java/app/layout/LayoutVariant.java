/*
 * Four fixed singleton instances of a DiscoverSearchScreens subclass that adds no fields or
 * methods, so they differ only by identity.
 */
package app.layout;

public final class LayoutVariant extends DiscoverSearchScreens {
    public static final LayoutVariant GRID = new LayoutVariant();
    public static final LayoutVariant LIST = new LayoutVariant();
    public static final LayoutVariant DETAIL = new LayoutVariant();
    public static final LayoutVariant COMPACT = new LayoutVariant();
}
