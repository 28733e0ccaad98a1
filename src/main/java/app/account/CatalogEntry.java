/*
 * Immutable pair of a string key and a ke.k_2 value.
 */
package app.account;

public final class CatalogEntry {
    public final String key;
    public final ke.k_2 value;
    public CatalogEntry(String key, ke.k_2 value) {
        this.key = key;
        this.value = value;
    }

    /** The host suffix the rule applies to (the key). */
    public String getHost() {
        return key;
    }

    /** Applies the rule's rewrite to a URL. */
    public String rewrite(String url) {
        return (String) value.invoke(url);
    }
}
