// Stands in for dagger.MembersInjector (shortened name used by the code).
package s3;

public interface b_2<T> extends dagger.MembersInjector<T> {
}
