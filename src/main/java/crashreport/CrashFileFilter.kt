/*
 * Matching is by name only and is case-sensitive; file type and contents are not checked.
 */
package crashreport

import java.io.File
import java.io.FileFilter

/** Accepts the `crash-*.json` report files. */
class CrashFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean =
        pathname.name.startsWith("crash-") && pathname.name.endsWith(".json")
}
