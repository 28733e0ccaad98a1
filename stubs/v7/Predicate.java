// Stands in for com.google.common.base.Predicate (Guava, as Media3 uses it) under its shortened
// name: the library's own interface (apply), so an implementation is a Guava predicate.
package v7;

public interface Predicate extends com.google.common.base.Predicate<Object> {
}
