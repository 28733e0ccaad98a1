/*
 * Marker entry point installed in the singleton component for the application class; it declares
 * no methods, and the application casts the component to it.
 */
package app.di;

import com.selvemex.tv.IPTVApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IPTVApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint {
}
