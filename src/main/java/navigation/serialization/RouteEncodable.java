package navigation.serialization;

import descriptors.RouteDescriptor;

import encoding.RouteEncoder;

public interface RouteEncodable {

    /**
     * Encodes the given route with the given [RouteEncoder].
     */
    public abstract void encode(RouteEncoder encoder, Object route);

    /**
     * Describes the route shape that encode writes.
     */
    RouteDescriptor getDescriptor();

}
