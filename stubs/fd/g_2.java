// Stands in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint
// (shortened name used by the code; through the library's public HiltWrapper_ interface): the
// activity component hands Hilt its view-model keys and view-model component builder.
package fd;

public interface g_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
