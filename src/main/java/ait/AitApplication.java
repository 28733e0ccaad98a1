/*
 * Holds one application entry decoded from a section: its 8-bit control code and the URL built by
 * joining a base part and a suffix part.
 */
package ait;

import metadata.MetadataEntry;

public final class AitApplication implements MetadataEntry {
    public final int controlCode;
    public final String url;

    public AitApplication(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        return "Ait(controlCode="+controlCode+",url="+url+")";
    }
}
