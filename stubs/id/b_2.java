// Stands in for dagger.hilt.internal.GeneratedComponentManager; the code names generatedComponent() b(), and the library's name is handed on to it (shortened name used by the code).
package id;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
