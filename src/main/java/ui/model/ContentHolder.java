/*
 * Immutable wrapper holding one f_2 value, set once at construction.
 */
package ui.model;

import d9.f_2;

public final class ContentHolder {
    public final f_2 config;

    public ContentHolder(f_2 config) {
        this.config = config;
    }
}
