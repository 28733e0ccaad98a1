/*
 * Contract for two lookups, each keyed by three string ids.
 */
package app.net;

public interface LinkResolver {
    public HttpResult lookupAnnotation(String extractionId, String mediaId ,String subtitleId);
    public int resolveIndex(final String streamId, final String contentId, final String linkId);
}
