package app.media2;

import app.catalog.Catalog;
import app.content.Described;
import app.content.Listable;
import app.details.DetailsSource;
import app.subtitles.SubtitleList;

/**
 * Describable, listable provider whose four getters expose its details source, catalog, titled
 * source and subtitle list.
 */
public interface MediaProvider extends Described, Listable {

    DetailsSource getDetails();

    Catalog getCatalog();

    TitledSource getTitledSource();

    SubtitleList getSubtitles();
}
