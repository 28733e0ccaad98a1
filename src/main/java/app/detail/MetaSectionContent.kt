/*
 * Draws one company or network section of a detail screen and wires its click and dismiss handlers
 * to six shared selection states. invoke maps sectionKind to a label, a company list, an index and
 * a dismiss kind. sectionBody then derives the marked company from the states, keeps both handlers
 * remembered across compositions and passes everything to CompanySection.
 */
package app.detail

import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaCompany

class MetaSectionContent(
    val meta: Meta,
    val categoryState: b1.d1_2<EpisodeType?>,
    val idState: b1.d1_2<String?>,
    val tmdbIdState: b1.d1_2<Int?>,
    val previewIdState: b1.d1_2<String?>,
    val collectionIdState: b1.d1_2<String?>,
    val extraState: b1.d1_2<Int?>,
    val onItemClick: (Any?, Any?, Any?, Any?) -> Any?,
    val layoutMetrics: b1.j1_2,
    val sectionKind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // Kinds 1 and 2 share the production label and list, and kind 0 and the default share the
        // network ones. They differ only in index and dismissKind; for example, kind 2 gives index
        // 2 and dismissKind 5.
        when (sectionKind) {
            0 -> sectionBody(p1, p2, p3, R.string.detail_section_network, meta.networks, 0, 2)
            1 -> sectionBody(p1, p2, p3, R.string.detail_section_production, meta.productionCompanies, 1, 3)
            2 -> sectionBody(p1, p2, p3, R.string.detail_section_production, meta.productionCompanies, 2, 5)
            else -> sectionBody(p1, p2, p3, R.string.detail_section_network, meta.networks, 3, 6)
        }
        return Unit
    }

    private fun sectionBody(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        labelRes: Int,
        companies: List<MetaCompany>,
        index: Int,
        dismissKind: Int,
    ) {
        // Same change-flag test as elsewhere: 16 skips the body, while 17 or 0 run it.
        val changed = p3 as Int
        val composer = p2 as b1.u_2
        p1 as c0.c_2
        if (composer.U(changed and 1, changed and 17 != 16)) {
            val title = sc.g_2.c(labelRes, composer)
            // companyId and selectedIndex stay at null and 0 unless the category is
            // COMPANY_OR_NETWORK; only then do they take extraState and layoutMetrics.e().
            var companyId: Int? = null
            if (categoryState.value == EpisodeType.COMPANY_OR_NETWORK) {
                companyId = extraState.value
            }
            var selectedIndex = 0
            if (categoryState.value == EpisodeType.COMPANY_OR_NETWORK) {
                selectedIndex = layoutMetrics.e()
            }
            // Uses the non-short-circuit or, so composer.f runs for every input even after one
            // returns true.
            val clickInputsChanged = composer.f(categoryState) or composer.f(idState) or
                composer.f(tmdbIdState) or composer.f(previewIdState) or
                composer.f(collectionIdState) or composer.f(extraState) or
                composer.f(onItemClick) or composer.f(meta)
            // Reuse the remembered handler unless one of its inputs changed
            var clickHandler = composer.R()
            if (clickInputsChanged || clickHandler === b1.o_2.a) {
                // index is handed to the click handler so it knows which of the four section kinds
                // produced the click.
                clickHandler = CompanyClickHandler(
                    onItemClick,
                    meta,
                    categoryState,
                    idState,
                    tmdbIdState,
                    previewIdState,
                    collectionIdState,
                    extraState,
                    index,
                )
                composer.o0(clickHandler)
            }
            val onCompanyClick = clickHandler as (Any?) -> Any?
            val dismissInputsChanged = composer.f(categoryState) or composer.f(idState) or
                composer.f(tmdbIdState) or composer.f(previewIdState) or
                composer.f(collectionIdState) or composer.f(extraState)
            var onDismiss = composer.R()
            if (dismissInputsChanged || onDismiss === b1.o_2.a) {
                onDismiss = EpisodeClickHandler(
                    categoryState,
                    idState,
                    tmdbIdState,
                    previewIdState,
                    collectionIdState,
                    extraState,
                    dismissKind,
                )
                composer.o0(onDismiss)
            }
            // Besides the title and companies, the section gets the click handler, the derived
            // companyId and selectedIndex, and the dismiss handler.
            CompanySection(
                title,
                companies,
                onCompanyClick,
                companyId,
                selectedIndex,
                onDismiss as () -> Unit,
                composer,
                0,
            )
        } else {
            composer.X()
        }
    }
}
