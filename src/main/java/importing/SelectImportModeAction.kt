/*
 * A mode chip's click: hands its import mode to the editor's mode callback (kind 0 the selected
 * chip, kind 1 the others; both select the mode).
 */
package importing

class SelectImportModeAction(
    @JvmField val onModeSelected: (Any?) -> Any?,
    @JvmField val mode: ImportMode,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onModeSelected(mode)
    }
}
