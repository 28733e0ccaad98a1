// Stands in for kotlinx.coroutines.flow.internal.FusibleFlow (shortened name used by the code): a
// flow, as the shortened Flow type.
package lh;

public interface j<T> extends kh.Flow<T> {
}
