/*
 * Keeps one ScrollSpringSpec instance, created once when the class loads.
 */
package app.catalog3;

public abstract class ScrollSpringDefaults {

    public static final ScrollSpringSpec defaultSpring = new ScrollSpringSpec();
}
