/*
 * Packs eight unrelated UI callbacks into one Function0 that picks its branch from kind and casts
 * the five untyped slots to whatever that branch expects. The secondary constructors fix kind to
 * 1, 2 or 3 and map their named arguments onto the shared slots, so the slot names say nothing
 * about meaning. Other kinds must come through the primary constructor with matching types, or a
 * cast fails at invoke time. The only shared state is the MutableStates, map and view models
 * passed in.
 */
package app.profile2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.DownloadManager
import app.account.HomeSection
import app.catalog3.ReportIssueViewModel
import app.catalog3.SendStatus
import app.detail.ProfileActionCoroutine
import app.detail.ReportIssueCoroutine
import app.downloads.DownloadChangeListener
import app.settings2.HomeViewModel
import app.settings2.HomeLayoutAction.SelectLayout as SelectLayoutEvent
import app.settings2.HomeLayoutAction.SetImmersiveLiveTvLayoutEnabled
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.UserProfile
import hh.a
import jh.n
import app.profile2.GenericErrorHandler as ApiService
import app.profile2.ProfilePinViewModel as DrmConfig
import kotlinx.coroutines.launch

// Each kind reads its own captured values; all kinds but 4 yield Unit.
class ProfileUpdateAction(
    private val value: Any?,
    private val third: Any?,
    private val context: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : ke.a_2 {
    /**
     * Kind 1 takes the callback, the base profile, then the name, email and avatar states.
     */
    constructor(value: Function1<UserProfile, Any?>, third: UserProfile, first: MutableState<*>, second: MutableState<*>, context: MutableState<*>) : this(value, third, context, first, second, 1)
    /**
     * Kind 2 stores the Boolean state in context and the three String states in first, second and
     * third.
     */
    constructor(value: Function4<String, String, String, Boolean, Any?>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, context: MutableState<*>) : this(value, third, context, first, second, 2)
    /**
     * Kind 3 keeps the Context in context and the new locale tag, which may be null, in value.
     */
    constructor(context: Context, value: String?, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>) : this(value, third, context, first, second, 3)

    override fun invoke(): Any? = when (kind) {
        0 -> {
                                val p = third as UserProfile
                                val cfg = value as DrmConfig
                                // The state in second is cleared right after the launch, without
                                // waiting for the coroutine to finish.
                                cfg.viewModelScope.launch(block = ProfileActionCoroutine(cfg, p.id, ApiService(context as Context, first as app.slots.d1_2<*>, 1)))
                                (second as MutableState<Any?>).value = null
                                Unit }
        1 -> {
                (value as (UserProfile) -> Any?).invoke((third as UserProfile).copy(name = (first as MutableState<String>).value, avatarColorHex = (second as MutableState<String>).value, avatarId = (context as MutableState<String>).value))
                Unit
            }
        2 -> {
                val issues by context as MutableState<Boolean>
                (value as (String, String, String, Boolean) -> Any?).invoke((first as MutableState<String>).value, (second as MutableState<String>).value, (third as MutableState<String>).value, issues)
                Unit
            }
        3 -> {
                val current = first as MutableState<String?>
                val prev = current.value
                (context as Context).getSharedPreferences("app_locale", Context.MODE_PRIVATE).edit().putString("locale_tag", value as String? ?: "").apply()
                current.value = value as String?
                (second as MutableState<Boolean>).value = false
                // The flag in third is only ever set, never cleared: prev "en" and value "en"
                // leave it untouched, while prev null and value "de" set it to true.
                if (prev != value) (third as MutableState<Boolean>).value = true
                Unit
            }
        4 -> {
                val indexState = value as c0.x
                val index = indexState.e.b.e()
                val row = third as List<MetaPreview>
                val last = row.size - 1
                // The index is clamped to 0..last, so with 5 items an index of 9 becomes 4. An
                // empty row uses the range 0..0.
                val item = wd.p_2.e0(index.coerceIn(0, if (last < 0) 0 else last), row) as MetaPreview?
                val scopeState = first as u1.x
                if (item != null) {
                    val key = app.catalog3.CatalogComposables.e(second as CatalogRow, item)
                    context as MutableMap<String, u1.x>
                    // getOrPut creates one u1.x per key on first use and returns the same instance
                    // on later calls.
                    context.getOrPut(key) { u1.x() }
                } else {
                    scopeState
                }
            }
        5 -> {
                val m = value as ReportIssueViewModel
                val current = m.uiState
                // While a send is in progress, a second tap does nothing.
                if (current.value.status != SendStatus.Sending) {
                    // The compare-and-set loop retries until the status change lands without
                    // losing concurrent edits to other uiState fields.
                    while (true) { val s = current.value; if (current.compareAndSet(s, s.copy(status = SendStatus.Sending))) break }
                    m.viewModelScope.launch(block = ReportIssueCoroutine(m, third as HomeSection, context as String, first as Long?, second as Long?))
                }
                Unit
            }
        6 -> {
            // When e() returns 1, only g(2) runs, and the layout events and the third callback are
            // skipped.
            if ((context as b1.j1_2).e() == 1) context.g(2)
            else {
                (value as HomeViewModel).onAction(SelectLayoutEvent((first as MutableState<HomeLayout>).value))
                value.onAction(SetImmersiveLiveTvLayoutEnabled((second as MutableState<Boolean>).value))
                (third as () -> Unit).invoke()            }
            Unit
        }
        else -> {
                (value as DownloadManager).removeListener(third as DownloadChangeListener)
                (context as hh.s1_2).a(null)
                (first as hh.s1_2).a(null)
                (second as jh.h_2).n(null)
                Unit
            }
    }
}
