// Stands in for kotlin.Function (the base of all function shapes) (shortened name used by the code).
package vd;

public interface c_2 extends kotlin.Function<Object> {
}
