/*
 * Packs three unrelated UI callbacks into one three-argument function object, and the constructor
 * used fixes the mode. Each constructor fills the same eleven shared fields, and invoke casts them
 * back to the types that constructor took, so a field holds different things in each mode. Mode 0
 * records a focus move in the hero carousel: it clears pending holders, stores a cooldown based on
 * the time since the last move, and updates the per-row index and focus state. Mode 1 lays out the
 * profile dialog's action buttons. Mode 2 lays out an entity page with an optional backdrop, then
 * either an empty state or a header plus rows. Every field is a val, so an instance only reads
 * what it was built with.
 */
package app.home

import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.UserProfile
import components.EmptyStates
import app.catalog3.PosterCardStyle
import entity.EntityRows
import entity.OffsetScrollSpec
import header.EntityHeader
import profiles.ProfileClick
import profiles.ProfileConfirmClick
import profiles.ProfileDialogLabels
import profiles.ProfileToggleClick
import profiles.ProfileToggleLabel
import app.theme.AppColors
import theme.AppStrings
import app.media.CatalogPage
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class UiLambda : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixed per instance: 0 for the PendingLoadState constructor, 1 for the UserProfile one and 2
     * for the CatalogPage one; invoke sends any value other than 0 or 1 to the entity-page branch.
     */
    val mode: Int
    /**
     * The remaining fields are shared slots whose names fit at most one mode. For example, timer
     * holds an AtomicLong in mode 0, the focus requester in mode 1 and the CatalogPage in mode 2,
     * so check the constructors before changing any cast in invoke.
     */
    val state: Any?
    val loading: Any?
    val timer: Any?
    val flag: Any?
    val cache: Any?
    val counter: Any?
    val lookup: b1.d1_2<*>
    val selection: Any?
    val pending: b1.d1_2<*>
    val trigger: Any?
    val channel: Any?

    constructor(
        profile: UserProfile,
        focusRequester: u1.x,
        loading2: b1.d1_2<*>,
        selection2: b1.d1_2<*>,
        profileErrorState: b1.d1_2<*>,
        profilePinErrorState: b1.d1_2<*>,
        removeDialogState: b1.d1_2<*>,
        confirmRemoveState: b1.d1_2<*>,
        shakeStateHolder: b1.d1_2<*>,
        pinState: b1.d1_2<*>,
        removeState: b1.d1_2<*>,
    ) {
        // Mode 1 wiring: the pin state lands in counter and the remove state in lookup. loading2
        // and selection2 are later cast to b1.f3_2 maps, so holders of any other type make invoke
        // throw ClassCastException.
        mode = 1
        state = profile
        timer = focusRequester
        loading = loading2
        selection = selection2
        pending = profileErrorState
        trigger = profilePinErrorState
        channel = removeDialogState
        flag = confirmRemoveState
        cache = shakeStateHolder
        counter = pinState
        lookup = removeState
    }

    constructor(
        load: PendingLoadState,
        timer1: AtomicLong,
        last: AtomicLong,
        hero: MutableMap<String, Int>,
        rt: AtomicInteger,
        row: HeroCarouselRow,
        loading1: b1.d1_2<*>,
        selection0: b1.d1_2<*>,
        pending: b1.d1_2<*>,
        posterScrollToIndex: b1.j1_2,
        tabFocused: b1.d1_2<*>,
    ) {
        // Mode 0 wiring, where parameter names do not match their use: last becomes the cooldown
        // holder read as lastActionMinMs, hero becomes the per-row index map, and rt becomes the
        // locked index.
        mode = 0
        state = load
        timer = timer1
        loading = last
        selection = hero
        cache = rt
        counter = row
        this.pending = loading1
        trigger = selection0
        channel = pending
        lookup = posterScrollToIndex
        flag = tabFocused
    }

    constructor(
        page: e6.i_2?,
        composer: CatalogPage,
        hostState: m3.c_2,
        scrollSpec: w.c_2,
        onCreatorTap: b1.d1_2<*>,
        scrollIndex: b1.j1_2,
        onItemClick: (Any?, Any?, Any?) -> Any?,
        onItemFocus: (Any?, Any?) -> Any?,
        pending: Map<*, *>,
        hero: Map<*, *>,
        showError: PosterCardStyle,
    ) {
        // Mode 2 wiring: the map passed as pending is stored in selection and reaches EntityRows
        // as its seventh argument, while the map passed as hero is stored in channel and goes
        // eighth.
        mode = 2
        state = page
        timer = composer
        loading = hostState
        cache = scrollSpec
        this.pending = onCreatorTap
        lookup = scrollIndex
        counter = onItemClick
        trigger = onItemFocus
        selection = pending
        channel = hero
        flag = showError
    }

    /**
     * The meaning of the three arguments depends on mode, and every branch returns Unit. Arguments
     * of the wrong type fail the casts with ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (mode) {
            0 -> {
                val pendingLoadState = state as PendingLoadState
                val lastMoveTimeMs = timer as AtomicLong
                val lastActionMinMs = loading as AtomicLong
                val lastPendingRowId = selection as MutableMap<String, Int>
                val lastRtLocked = cache as AtomicInteger
                val row = counter as HeroCarouselRow
                val pendingLoadRowId = pending as b1.d1_2<Any?>
                val pendingLandingIndex = trigger as b1.d1_2<Any?>
                val focusedRowId = channel as b1.d1_2<Any?>
                val posterScrollToIndex = lookup as b1.j1_2
                val tabFocused = flag as b1.d1_2<Any?>

                // Mode 0 expects a row id, the new item index and a force flag.
                val rowId = arg1 as String
                val newIndex = arg2 as Int
                val force = arg3 as Boolean

                // Both pending holders are cleared on every call, even when the row and index stay
                // the same.
                pendingLoadRowId.value = null
                pendingLandingIndex.value = null
                val sameRow = pendingLoadState.text == rowId
                val indexChanged = pendingLoadState.count != newIndex
                // Timing and focus state only change on a real move: a different row, or the same
                // row with a different index. Repeating the current position skips straight to the
                // bookkeeping below.
                if (!sameRow || indexChanged) {
                    val nowMs = System.currentTimeMillis()
                    // dtMs is measured from the previous real move. A lastMoveTimeMs of zero means
                    // no move has been recorded yet.
                    val dtMs = nowMs - lastMoveTimeMs.get()
                    // Moves that follow each other quickly get a longer cooldown
                    val isBurst = lastMoveTimeMs.get() != 0L && dtMs.toLong() in 1..129L
                    // Example: a previous move at 1000 ms and now at 1100 gives dtMs 100, which
                    // counts as a burst, so 170 is stored. At 1200, dtMs is 200 and 90 is stored.
                    // The first move, or two moves in the same millisecond (dtMs 0), also store
                    // 90.
                    val cooldownMs = if (isBurst) 170L else 90L
                    lastActionMinMs.set(cooldownMs)
                    lastMoveTimeMs.set(nowMs)
                    // pendingLoadState keeps the last applied row in text and its index in count,
                    // and the sameRow and indexChanged checks compare against them on the next
                    // call.
                    pendingLoadState.text = rowId
                    pendingLoadState.count = newIndex
                    focusedRowId.value = rowId
                    posterScrollToIndex.g(newIndex)
                }
                // After this step the per-row map always holds newIndex for rowId, whether or not
                // the move counted. The guard only skips a write of the same value, and a missing
                // entry counts as different.
                val cached = lastPendingRowId.get(rowId)
                if (cached == null || cached != newIndex) {
                    lastPendingRowId[rowId] = newIndex
                }
                // Only forced calls update lastRtLocked; unforced moves leave the last forced
                // index in place.
                if (force) {
                    if (lastRtLocked.get() != newIndex) {
                        lastRtLocked.set(newIndex)
                    }
                }

                // tabFocused is cleared on a forced call, or when the item that wd.p_2.e0 gives
                // for newIndex and row.items has CollectionFolder2 content. Because of the safe
                // call, a null item counts as no match.
                if (force || (wd.p_2.e0(newIndex, row.items) as HeroCarouselItem?)?.content is CollectionFolder2) {
                    val current = tabFocused.value
                    // The null check avoids writing null over a value that is already null.
                    if (current != null) {
                        tabFocused.value = null
                    }
                }
                return Unit
            }
            1 -> {
                // Mode 1 ignores arg1; arg2 is the composer and arg3 is the changed bit mask.
                val profile = state as UserProfile
                val focusRequester = timer as u1.x
                // Both loading maps are keyed by profile id. A missing id reads as not loading,
                // because the checks below compare with true.
                val loadingProfileIds = loading as b1.f3_2<Map<String, Boolean>>
                val profilePinLoading = this.selection as b1.f3_2<Map<String, Boolean>>
                val profileError = pending as b1.d1_2<Any?>
                val profilePinError = trigger as b1.d1_2<Any?>
                val showRemoveDialog = channel as b1.d1_2<Any?>
                val confirmRemove = flag as b1.d1_2<Any?>
                val shakeState = cache as b1.d1_2<Any?>
                val pinState = counter as b1.d1_2<Any?>
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int

                // With changed 16, changed and 0x11 is 16, so composer.U gets 0 and false; with
                // changed 0 or 17, the second argument is true. When U returns false, no buttons
                // are laid out and composer.X is called instead.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Each click callback is rebuilt only when composer.f flags one of its inputs
                    // or composer.R returns b1.o_2.a. Otherwise the object composer.R returned is
                    // used as is.
                    val profileChanged = composer.f(profile)
                    var onProfileClick = composer.R()
                    if (profileChanged || onProfileClick == b1.o_2.a) {
                        onProfileClick = ProfileClick(profile, profileError, profilePinError, 0)
                        composer.o0(onProfileClick)
                    }
                    // Only the first button's modifier passes through u1.d_2.k with
                    // focusRequester.
                    val focusedModifier = u1.d_2.k(a0.b2_2.e(p1.o_2.a, 1.0f), focusRequester)
                    val buttonShape = p5.f_2.a
                    val surface = AppColors.surface(composer)
                    val content = AppColors.content
                    p5.o1_2.a(
                        onProfileClick as () -> Unit, focusedModifier, false, null,
                        p5.f_2.b(surface, content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                        ProfileDialogLabels.primaryActionLabel, composer, 0, 384, 3964,
                    )

                    // This toggle depends on both the loading map and the profile. The trailing 0
                    // here and 1 for the pin toggle match the same numbers passed to
                    // ProfileToggleLabel and ProfileConfirmClick.
                    val toggleChanged = composer.f(loadingProfileIds) or composer.f(profile)
                    var onToggle = composer.R()
                    if (toggleChanged || onToggle == b1.o_2.a) {
                        onToggle = ProfileToggleClick(profile, profileError, showRemoveDialog, loadingProfileIds, confirmRemove, 0)
                        composer.o0(onToggle)
                    }
                    p5.o1_2.a(
                        onToggle as () -> Unit, a0.b2_2.e(p1.o_2.a, 1.0f), false, null,
                        p5.f_2.b(AppColors.surface(composer), content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                        j1.f_2.d(592040075, ProfileToggleLabel(profile, loadingProfileIds, 0), composer),
                        composer, 48, 384, 3964,
                    )
                    // The first confirm button is shown only while loadingProfileIds maps this
                    // profile's id to true.
                    val isLoading = loadingProfileIds.value[profile.id] == true
                    if (isLoading) {
                        composer.d0(-910782379)
                        val confirmChanged = composer.f(profile)
                        var onConfirm = composer.R()
                        if (confirmChanged || onConfirm == b1.o_2.a) {
                            onConfirm = ProfileConfirmClick(profile, profileError, showRemoveDialog, confirmRemove, 0)
                            composer.o0(onConfirm)
                        }
                        p5.o1_2.a(
                            onConfirm as () -> Unit, a0.b2_2.e(p1.o_2.a, 1.0f), false, null,
                            p5.f_2.b(AppColors.surface(composer), content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                            ProfileDialogLabels.firstConfirmLabel, composer, 48, 384, 3964,
                        )
                        composer.p(false)
                    } else {
                        // The else branch still makes a d0 and p(false) pair with its own number,
                        // giving the same shape as the taken branch; the same pattern repeats for
                        // each optional button below.
                        composer.d0(-910079888)
                        composer.p(false)
                    }

                    // This works like the first toggle, but it is keyed on profilePinLoading and
                    // wired to shakeState and pinState.
                    val pinToggleChanged = composer.f(profilePinLoading) or composer.f(profile)
                    var onPinToggle = composer.R()
                    if (pinToggleChanged || onPinToggle == b1.o_2.a) {
                        onPinToggle = ProfileToggleClick(profile, profileError, shakeState, profilePinLoading, pinState, 1)
                        composer.o0(onPinToggle)
                    }
                    p5.o1_2.a(
                        onPinToggle as () -> Unit, a0.b2_2.e(p1.o_2.a, 1.0f), false, null,
                        p5.f_2.b(AppColors.surface(composer), content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                        j1.f_2.d(1448690218, ProfileToggleLabel(profile, profilePinLoading, 1), composer),
                        composer, 48, 384, 3964,
                    )
                    val hasPinLoading = profilePinLoading.value[profile.id] == true
                    if (hasPinLoading) {
                        composer.d0(-908898385)
                        val pinConfirmChanged = composer.f(profile)
                        var onPinConfirm = composer.R()
                        if (pinConfirmChanged || onPinConfirm == b1.o_2.a) {
                            onPinConfirm = ProfileConfirmClick(profile, profileError, shakeState, pinState, 1)
                            composer.o0(onPinConfirm)
                        }
                        p5.o1_2.a(
                            onPinConfirm as () -> Unit, a0.b2_2.e(p1.o_2.a, 1.0f), false, null,
                            p5.f_2.b(AppColors.surface(composer), content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                            ProfileDialogLabels.secondConfirmLabel, composer, 48, 384, 3964,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-908190128)
                        composer.p(false)
                    }

                    // The primary profile never gets the remove button. ProfileClick kind 1
                    // receives lookup, which the mode 1 constructor filled with the remove state.
                    if (!profile.isPrimary) {
                        composer.d0(-908129275)
                        val removeChanged = composer.f(profile)
                        var onRemove = composer.R()
                        if (removeChanged || onRemove == b1.o_2.a) {
                            onRemove = ProfileClick(profile, profileError, lookup, 1)
                            composer.o0(onRemove)
                        }
                        // Dark red container for the remove action
                        p5.o1_2.a(
                            onRemove as () -> Unit, a0.b2_2.e(p1.o_2.a, 1.0f), false, null,
                            p5.f_2.b(w1.c0_2.e(4283048739L), content, 0L, 0L, 0L, 0L, composer, 252), null, null,
                            ProfileDialogLabels.deleteLabel, composer, 48, 384, 3964,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-907534416)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                // Mode 2 reads arg1 as the layout scope, arg2 as the composer and arg3 as the
                // changed mask.
                val backdrop = state as e6.i_2?
                val creatorDetail = timer as CatalogPage
                val density = loading as m3.c_2
                val scrollSpec = cache as w.c_2
                val scrollIndex = lookup as b1.j1_2
                val onItemClick = counter as (Any?, Any?, Any?) -> Any?
                val onItemFocus = trigger as (Any?, Any?) -> Any?
                val hero = selection as Map<*, *>
                val rt = channel as Map<*, *>
                val loadingState = flag as PosterCardStyle

                val scope = arg1 as a0.y_2
                val composer = arg2 as b1.u_2
                var changed = arg3 as Int
                // When bits 2 and 4 of the mask are both clear, the mask gains 4 if
                // composer.f(scope) is true and 2 otherwise. Example: changed 16 with f false
                // becomes 18; 18 and 0x13 is 18, so U's second argument is false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // A null backdrop draws nothing but still makes the d0 and p(false) pair.
                    if (backdrop != null) {
                        composer.d0(-1075417841)
                        u5.o_2.c(backdrop, null, a0.b2_2.c, null, n2.h_2.a, 0.14f, composer, 14156208, 3896)
                        composer.p(false)
                    } else {
                        composer.d0(-1075162215)
                        composer.p(false)
                    }
                    // An entity with no items shows only the empty-state title and subtitle,
                    // skipping the header and rows.
                    if (creatorDetail.items.isEmpty()) {
                        composer.d0(-1075117482)
                        val title = AppStrings.text(R.string.tmdb_entity_empty_title, composer)
                        val subtitle = AppStrings.text(R.string.tmdb_entity_empty_subtitle, composer)
                        val alignment = p1.c_2.j
                        EmptyStates.message(title, subtitle, null, a0.v_2.a.a(p1.o_2.a, alignment), composer, 0, 4)
                        composer.p(false)
                    } else {
                        composer.d0(-1074720620)
                        // Example: if scope.b() returns 1000, heroWidth is 550. The value is only
                        // handed on to EntityRows.
                        val heroWidth = scope.b() * 0.55f
                        val topInset = 32f
                        // OffsetScrollSpec is rebuilt when composer.f flags density or scrollSpec,
                        // or when composer.R returns b1.o_2.a. Its offset is density.e0 applied to
                        // topInset.
                        val specChanged = composer.f(density) or composer.f(scrollSpec)
                        var spec = composer.R()
                        if (specChanged || spec == b1.o_2.a) {
                            val insetPx = density.e0(topInset)
                            spec = OffsetScrollSpec(scrollSpec, insetPx)
                            composer.o0(spec)
                        }
                        val offsetSpec = spec as OffsetScrollSpec
                        val padded = a0.c_2.B(a0.b2_2.c, 0.0f, 24f, 0.0f, 0.0f, 13)
                        val measurePolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val columnModifier = p1.a_2.c(composer, padded)
                        val factory = p2.g_2.b
                        // Column node emitted inline
                        composer.h0()
                        // composer.S chooses between k with factory and r0. The H, y and D calls
                        // that follow run on both paths.
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                        b1.v_2.H(composer, locals, p2.g_2.e)
                        b1.v_2.y(composer, keyHash, p2.g_2.g)
                        b1.v_2.D(composer, p2.g_2.h)
                        b1.v_2.H(composer, columnModifier, p2.g_2.d)
                        // EntityHeader is emitted before the rows, so it comes first inside the
                        // column.
                        EntityHeader.content(
                            creatorDetail,
                            a0.c_2.B(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7),
                            composer,
                            48,
                        )
                        // The rows get the OffsetScrollSpec through w.e_2.a.a, along with
                        // heroWidth, the click and focus callbacks, both maps and the card style
                        // from this instance's fields.
                        b1.v_2.a(
                            w.e_2.a.a(offsetSpec),
                            j1.f_2.d(
                                1943590266,
                                EntityRows(heroWidth, creatorDetail, pending, scrollIndex, onItemClick, onItemFocus, hero, rt, loadingState),
                                composer,
                            ),
                            composer,
                            56,
                        )
                        // These two calls end the branch in the reverse order of h0 and d0 above,
                        // so keep that order.
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
