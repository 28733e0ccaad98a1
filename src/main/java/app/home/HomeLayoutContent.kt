/*
 * Chooses the home body from the current layout: the layout ordinal in the uiState value picks
 * ContentRowsHost, CatalogScreen or CatalogRowsContent. Each of these receives the view model, the
 * state, the stored callbacks and the current flagState value. Every branch brackets its call
 * between composer.d0 with its own key and composer.p(false). An ordinal past 2 throws what
 * ComposerSupport.noBranchMatched returns.
 */
package app.home

import app.catalog3.PosterCardStyle
import com.alsario.tvv3.data.local.ComposerSupport
import com.alsario.tvv3.domain.model.HomeLayout

public final class HomeLayoutContent(public val viewModel: HomeViewModel, public val content: j1.e_2, public val posterStyle: PosterCardStyle, public val itemContent: Function3<Any?, Any?, Any?, Unit>, public val onItemClick: Function1<Any?, Unit>, public val onItemFocus: Function1<Any?, Unit>, public val onItemLongClick: Function1<Any?, Unit>, public val rowContent: Function3<Any?, Any?, Any?, Unit>, public val onRowAction: Function2<Any?, Any?, Unit>, public val onItemMenu: Function1<Any?, Unit>, public val onRowFocus: Function2<Any?, Any?, Unit>, public val uiState: b1.d1_2<CatalogUiState>, public val flagState: b1.d1_2<Boolean>) : Function3<r.x, b1.u_2, Int, Unit> {
    override fun invoke(p1: r.x, p2: b1.u_2, p3: Int) {
        val composer: b1.u_2 = p2
        // uiState.value is read here only for the layout; each branch reads it again for the state
        // it passes on.
        val catalogState: CatalogUiState = this.uiState.value
        val layout: HomeLayout = catalogState.layout
        // Branches follow the declaration order of the layouts
        when (layout.ordinal) {
            0 -> {
                composer.d0(-449284481)
                // flagState is unwrapped to its Boolean value at call time.
                ContentRowsHost(this.viewModel, this.uiState.value, this.content, this.posterStyle, this.itemContent, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.flagState.value, this.rowContent, this.onRowAction, this.onItemMenu, this.onRowFocus, composer, 0)
                composer.p(false)
            }
            1 -> {
                composer.d0(-449248708)
                CatalogScreen(this.viewModel, this.uiState.value, this.content, this.posterStyle, this.itemContent, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.flagState.value, this.rowContent, this.onRowAction, this.onItemMenu, this.onRowFocus, composer, 0)
                composer.p(false)
            }
            2 -> {
                composer.d0(-449213116)
                // Unlike the other two branches, this one passes neither posterStyle nor
                // rowContent.
                CatalogRowsContent(this.viewModel, this.uiState.value, this.content, this.itemContent, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.flagState.value, this.onRowAction, this.onItemMenu, this.onRowFocus, composer, 0)
                composer.p(false)
            }
            else -> throw ComposerSupport.noBranchMatched(-449284793, composer, false)
        }
    }
}
