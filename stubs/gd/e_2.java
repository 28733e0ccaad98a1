// Stands in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
// (shortened name used by the code; through the library's public HiltWrapper_ interface): the
// activity-retained component gives Hilt its retained lifecycle.
package gd;

public interface e_2 extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
