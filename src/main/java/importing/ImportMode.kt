/*
 * Where the collections editor takes an import from. The order is the one the editor's mode chips
 * rely on (PASTE 0, FILE 1, URL 2); the chips leave PASTE out.
 */
package importing

enum class ImportMode {
    PASTE,
    FILE,
    URL,
}
