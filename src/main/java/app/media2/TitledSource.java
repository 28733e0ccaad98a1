package app.media2;

import app.content.Titled;

/**
 * Extends Titled with a getter returning a single title string.
 */
public interface TitledSource extends Titled {

    String getTitle();
}
