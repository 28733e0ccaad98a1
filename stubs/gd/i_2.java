// Stands in for dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
// (shortened name used by the code): the application component hands Hilt's service component
// manager the builder of the service component.
package gd;

public interface i_2 extends dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
