package navigation.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the serializer class to use for the annotated element.
 * @param with - the class of the [RouteSerializer] to use
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RouteSerializerRef {
    /**
     * Defaults to the RouteSerializer interface itself when no class is named.
     */
    Class with() default RouteSerializer.class;
}
