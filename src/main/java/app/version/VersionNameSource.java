/*
 * Strategy for producing a version name string from an Android Context.
 */
package app.version;

import android.content.Context;

public interface VersionNameSource {

    String resolveName(Context context);
}
