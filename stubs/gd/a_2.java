// Stands in for dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
// (shortened name used by the code): the activity-retained component hands Hilt's activity
// component manager the builder of the activity component.
package gd;

public interface a_2 extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
