/*
 * Handles a click on a company or network entry. It records the company in the editor's states and
 * then passes its type, tmdbId, name and the meta's apiType to onCompanySelected, in that order.
 */
package app.detail

import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaCompany

class CompanyClickHandler(
    val onCompanySelected: (Any?, Any?, Any?, Any?) -> Any?,
    val meta: Meta,
    val companyIdState: b1.d1_2<EpisodeType?>,
    val companyNameState: b1.d1_2<String?>,
    val companyLogoState: b1.d1_2<Int?>,
    val companyHeadingState: b1.d1_2<String?>,
    val companyRatingState: b1.d1_2<String?>,
    val companyIndexState: b1.d1_2<Int?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val company = p1 as MetaCompany
        // A company without a tmdbId is ignored, with no state change and no callback.
        val tmdbId = company.tmdbId ?: return Unit
        CollectionsEditorState.selectCompany(
            companyIdState,
            companyNameState,
            companyLogoState,
            companyHeadingState,
            companyRatingState,
            companyIndexState,
            tmdbId,
        )
        onCompanySelected.invoke(
            when (kind) {
                1, 2 -> "company"
                else -> "network"
            },
            tmdbId,
            company.name,
            meta.apiType,
        )
        return Unit
    }
}
