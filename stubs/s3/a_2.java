// Stands in for dagger.Lazy (shortened name used by the code).
package s3;

public interface a_2<T> extends dagger.Lazy<T> {
}
