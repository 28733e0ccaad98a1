/*
 * Supplies the content of a home catalog row. On each pass it computes an index, wraps four values
 * so their instances persist between passes, and hands everything to CatalogDescriptor.rowContent.
 * heroCatalog provides the items and the enabled flag, and catalogsLoaded decides the index. When
 * U returns false nothing is drawn and X is called instead.
 */
package app.home

import app.layout.CatalogDescriptor

class SectionContentLambda(
    @JvmField val heroCatalog: ActiveStateUpdate,
    @JvmField val catalogsLoaded: HomeScreenFocusState,
    @JvmField val mediaWatchedAt: Boolean,
    @JvmField val shouldEmitSelectedState: Boolean,
    @JvmField val shouldEmitSeekState: Function1<Any?, Any?>,
    @JvmField val playerUiStateFlow: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val initializePlayerForMedia: Function4<Any?, Any?, Any?, Any?, Any?>,
    @JvmField val onTitleOverflowChanged: Function1<Any?, Any?>,
    @JvmField val canPlayEventFlow: Boolean,
    @JvmField val bufferingStartTime: Function1<Any?, Any?>,
    @JvmField val stylePalette: MultiLambda2,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        val composer = composerValue as b1.u_2
        val changed = flags as Int
        // intValue is the index passed to rowContent. It is count when catalogsLoaded is loaded
        // with index -1. Otherwise it is -1 if mediaWatchedAt is false or shouldEmitSelectedState
        // is true, and 0 in every other case. For example, loaded with index -1 and count 4 gives
        // 4, while loaded with index 2, mediaWatchedAt true and shouldEmitSelectedState false
        // gives 0.
        var intValue = 0
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val list = this.heroCatalog.items
            val focusState = this.catalogsLoaded
            if (focusState.isLoaded && focusState.index == -1) {
                intValue = focusState.count
            } else if (!this.mediaWatchedAt || this.shouldEmitSelectedState) {
                intValue = -1
            }
            val canPlayEvent = this.heroCatalog.enabled
            val onSelect = this.shouldEmitSeekState
            val selectChanged = composer.f(onSelect)
            var rememberedValue = composer.R()
            val empty = b1.o_2.a
            // Each adapter here is rebuilt only when its wrapped function changes or R returns
            // b1.o_2.a, so an unchanged callback keeps the same instance.
            if (selectChanged || rememberedValue === empty) {
                rememberedValue = CallbackAdapter(onSelect, 0)
                composer.o0(rememberedValue)
            }
            val onAction = this.playerUiStateFlow
            val actionChanged = composer.f(onAction)
            var rememberedValue2 = composer.R()
            if (actionChanged || rememberedValue2 === empty) {
                rememberedValue2 = IndexedCallbackAdapter(onAction, 0)
                composer.o0(rememberedValue2)
            }
            val onPosition = this.initializePlayerForMedia
            val positionChanged = composer.f(onPosition)
            var rememberedValue6 = composer.R()
            if (positionChanged || rememberedValue6 === empty) {
                rememberedValue6 = PositionCallbackAdapter(0, onPosition)
                composer.o0(rememberedValue6)
            }
            val palette = this.stylePalette
            // The palette is checked with h, unlike the three callbacks above, which use f.
            val paletteChanged = composer.h(palette)
            var rememberedValue7 = composer.R()
            if (paletteChanged || rememberedValue7 === empty) {
                rememberedValue7 = a0.m0_2(15, palette)
                composer.o0(rememberedValue7)
            }
            // onTitleOverflowChanged and bufferingStartTime are passed unwrapped, and the null
            // fills one position of rowContent's positional arguments, so this argument order must
            // match rowContent exactly.
            CatalogDescriptor.rowContent(
                list, rememberedValue as Function1<Any?, Any?>, rememberedValue2 as Function1<Any?, Any?>,
                rememberedValue6 as Function1<Any?, Any?>, this.onTitleOverflowChanged, this.canPlayEventFlow,
                this.bufferingStartTime, null, intValue, rememberedValue7 as Function1<Any?, Any?>, canPlayEvent, composer, 0
            )
        } else {
            composer.X()
        }
        return Unit
    }
}
