// Stands in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
// (shortened name used by the code; through the library's public HiltWrapper_ interface): the
// application component hands Hilt the builder of the activity-retained component.
package gd;

public interface c_2 extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
