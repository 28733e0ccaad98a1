package app.media2;

import app.content.ContentSource;

/**
 * Joins ContentSource and MediaProvider, so one object can be passed where either is expected.
 */
public interface CombinedSource extends ContentSource, MediaProvider {
}
