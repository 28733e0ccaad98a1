package navigation.serialization;

import androidx.navigation.serialization.RouteDecoder;

import descriptors.RouteDescriptor;

public interface RouteDecodable {

    /**
     * Decodes (produces a route object from) a given [RouteDecoder].
     */
    public abstract Object decode(RouteDecoder decoder);

    /**
     * Describes the route shape that decode reads.
     */
    RouteDescriptor getDescriptor();

}
