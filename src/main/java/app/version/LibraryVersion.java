/*
 * Immutable value pairing a library name with a version string; equality and hashing use both
 * fields, so two instances with the same name and version are interchangeable as map keys or set
 * elements.
 */
package app.version;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked for null here, which lets equals, hashCode and toString use
        // it directly.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with xor and multiplication by 1000003; equal objects always
        // match on both fields, so they always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as LibraryVersion{libraryName=x, version=2}.
        StringBuilder b = new StringBuilder("LibraryVersion{libraryName=");
        b.append(this.libraryName);
        b.append(", version=");
        b.append(this.version);
        b.append("}");
        return b.toString();
    }
}
