/*
 * Serves as a two-argument function whose behaviour is fixed by kind. Kinds 0 and 8 build string
 * keys. Kinds 1 to 7 and 9 to 11 treat the first argument as the composer, ignore the second and
 * hand over the label. Any other kind renders the label itself.
 */
package app.detail

import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaCompany
import app.ui.components.SectionLabel
import app.ui.components.AspectRatioRow
import app.ui.components.SectionHeader
import app.ui.components.SectionTitle
import app.ui.components.SectionSubtitle
import app.ui.components.SectionCaption
import app.ui.components.sectionHeader
import app.ui.cards.CardLabel
import app.ui.rows.RowTitle
import app.ui.labels.LabelText

class ActionFunction(
    private val label: String,
    private val kind: Int,
) : Function2<Any, Any, Any?> {
    override fun invoke(o: Any, o1: Any): Any? = when (kind) {
        0 -> {
            val index = o as Int
            // For label "logos", index 2, name "N" and a null logo, the key is "logos-2-N-".
            val company = o1 as MetaCompany
            "$label-$index-${company.name}-${company.logo.orEmpty()}"
        }
        1 -> SectionLabel(b1.v_2.K(1), o as b1.u_2, label)
        2 -> AspectRatioRow(b1.v_2.K(1), o as b1.u_2, label)
        3 -> SectionHeader(b1.v_2.K(1), o as b1.u_2, label)
        4 -> SectionTitle(b1.v_2.K(1), o as b1.u_2, label)
        5 -> SectionSubtitle(b1.v_2.K(1), o as b1.u_2, label)
        6 -> SectionCaption(b1.v_2.K(1), o as b1.u_2, label)
        7 -> sectionHeader(b1.v_2.K(1), o as b1.u_2, label)
        8 -> {
            // Only the second argument is read: addonId "a", type "movie", catalogId "top" and
            // label "home" give "a_movie_top_home".
            val row = o1 as CatalogRow
            "${row.addonId}_${row.type}_${row.catalogId}_$label"
        }
        9 -> CardLabel(b1.v_2.K(1), o as b1.u_2, label)
        10 -> RowTitle(b1.v_2.K(1), o as b1.u_2, label)
        11 -> LabelText(b1.v_2.K(1), o as b1.u_2, label)
        else -> {
            val composer = o as b1.u_2
            val changed = o1 as Int
            // Draws the text only when the group has to run, else skips it
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                p5.a3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070)
            } else {
                composer.X()
            }
            Unit
        }
    }

    /**
     * The middle argument is dropped, so ActionFunction("x", 5, 0) behaves like
     * ActionFunction("x", 0).
     */
    constructor(label: String, unused: Int, kind: Int) : this(label, kind)
}
