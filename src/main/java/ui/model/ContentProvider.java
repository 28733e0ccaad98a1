/*
 * Contract for anything that can hand out the current CatalogUiState.
 */
package ui.model;

public interface ContentProvider {
    CatalogUiState getContent();
}
