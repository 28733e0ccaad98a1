// Stands in for okio's File-to-Path conversion (Path.Companion.get(File), File.toOkioPath()) under
// the shortened name the code calls.
package paths;

public final class FilePaths {
    private FilePaths() {
    }

    public static okio.Path toPath(java.io.File file) {
        return okio.Path.Companion.get(file);
    }
}
