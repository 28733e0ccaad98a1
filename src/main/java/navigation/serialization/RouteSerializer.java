package navigation.serialization;

/**
 * Combines encoding and decoding of a route.
 */
public interface RouteSerializer extends RouteEncodable, RouteDecodable {
}
