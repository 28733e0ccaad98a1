/*
 * Declares the application-wide singleton component type by combining the entry points it must
 * serve: application member injection, image loader and feature flag lookups, the fragment context
 * flag, and the builders for activity-retained and service components.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import featureflags.FeatureFlagsEntryPoint;
import app.coil.ImageLoaderEntryPoint;

public abstract class SingletonComponentBase implements SingletonEntryPoint, ImageLoaderEntryPoint, FeatureFlagsEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
