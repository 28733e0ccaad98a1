/*
 * One callable class carries three unrelated callbacks, chosen by kind through three public
 * constructors that store their arguments in shared untyped fields. Kind 0 handles a profile
 * selection and decides between editing and a PIN check. Kind 1 reacts to focus changes on a
 * catalog item, and kind 2 emits the lazy list items for a catalog row. invoke casts the fields
 * back to the types its constructor stored, so each constructor's slot order must match the casts
 * in its branch.
 */
package app.profile2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import app.catalog3.MetaPreviewRowItem
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.launch

/**
 * The primary constructor is private; the field names only label slots, whose contents differ per
 * kind.
 */
class ProfileListActions private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val holder: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val enabled: Boolean,
    private val avatarRepo: Any?,
    private val stateHolder: MutableState<Boolean>
    ) : (Any?) -> Unit {

        /**
         * Kind 2 stores the catalog in owner, the names in holder, continueUrl in callback,
         * onClick in extra and catalogUrl in avatarRepo.
         */
        constructor(
            catalog: List<MetaPreview>,
            catalogName: List<*>,
            continueUrl: (MetaPreview) -> Unit,
            onClick: (MetaPreview) -> Unit,
            enabled: Boolean,
            catalogUrl: MutableIntState,
            stateHolder: MutableState<Boolean>
        ) : this(2, catalog, catalogName, continueUrl, onClick, enabled, catalogUrl, stateHolder)

        /**
         * Kind 0 stores the view model in owner, remoteState in holder, verifyAdult in callback,
         * verifyPin in extra and onNoPin in avatarRepo.
         */
        constructor(
            enabled: Boolean,
            lockId: ProfilePinViewModel,
            stateHolder: MutableState<Boolean>,
            remoteState: MutableState<UserProfile?>,
            onNoPin: () -> Unit,
            verifyAdult: MutableState<UserProfile?>,
            verifyPin: MutableState<Boolean>
        ) : this(0, lockId, remoteState, verifyAdult, verifyPin, enabled, onNoPin, stateHolder)

        /**
         * Kind 1 stores reloadMetas in owner, focusState in holder, lockAndOpen in callback,
         * enterKidsMode in extra, pinDialog in avatarRepo and kidsState in stateHolder.
         */
        constructor(
            enabled: Boolean,
            reloadMetas: (MetaPreview) -> Unit,
            lockAndOpen: MetaPreview,
            enterKidsMode: BooleanArray,
            kidsState: MutableState<Boolean>,
            pinDialog: MutableIntState,
            focusState: MutableState<Boolean>
        ) : this(1, reloadMetas, focusState, lockAndOpen, enterKidsMode, enabled, pinDialog, kidsState)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(arg: Any?) {
            when (kind) {
                0 -> {
                    val lockId = owner as ProfilePinViewModel
                    val remoteState = holder as MutableState<UserProfile?>
                    val onNoPin = avatarRepo as () -> Unit
                    val verifyAdult = callback as MutableState<UserProfile?>
                    val verifyPin = extra as MutableState<Boolean>
                    val profile = arg as UserProfile
                    // When enabled, a selection sets stateHolder to false and stores the profile
                    // in remoteState without any PIN check.
                    if (enabled) {
                        stateHolder.value = false
                        remoteState.value = profile
                    } else {
                        val id = profile.id
                        // With hasPin true the profile goes to verifyAdult, with false onNoPin
                        // runs; verifyPin receives the flag either way.
                        val onChecked: (Boolean) -> Unit = { hasPin ->
                            verifyPin.value = hasPin
                            if (hasPin) verifyAdult.value = profile else onNoPin()
                        }
                        // Only one check runs at a time.
                        val activeJob = lockId.syncJob
                        // A selection made while syncJob is still active is dropped; an absent or
                        // finished job lets a new one start.
                        if (activeJob == null || !activeJob.isActive) {
                            lockId.syncJob = lockId.viewModelScope.launch {
                                // It reads only the cached pinSet map, and an id missing from it
                                // counts as having no PIN.
                                onChecked(lockId.pinSet.value[id] == true)
                            }
                        }
                    }
                }
                1 -> {
                    val reloadMetas = owner as (MetaPreview) -> Unit
                    val lockAndOpen = callback as MetaPreview
                    val enterKidsMode = extra as BooleanArray
                    val pinDialog = avatarRepo as MutableIntState
                    val focusState = holder as MutableState<Boolean>
                    val kidsState = stateHolder
                    val newVal = (arg as FocusState).isFocused
                    if (enabled) {
                        // Only a real focus change acts; a repeated event with the same value does
                        // nothing.
                        if (newVal != kidsState.value) {
                            kidsState.value = newVal
                            if (newVal) {
                                // Each focus gain bumps the counter, for example from 3 to 4,
                                // before reloading; losing focus clears focusState instead.
                                pinDialog.intValue = pinDialog.intValue + 1
                                reloadMetas.invoke(lockAndOpen)
                            } else focusState.value = false
                        }
                    } else if (newVal != enterKidsMode[0]) {
                        enterKidsMode[0] = newVal
                        if (newVal) {
                            reloadMetas.invoke(lockAndOpen)
                        }
                    }
                }
                else -> {
                    val catalog = owner as List<MetaPreview>
                    val catalogName = holder as List<*>
                    val continueUrl = callback as (MetaPreview) -> Unit
                    val onClick = extra as (MetaPreview) -> Unit
                    // Items are keyed by id, so ids must be unique within catalog or the lazy list
                    // throws. Every row gets the whole list, the names and the shared state.
                    val catalogUrl = avatarRepo as MutableIntState
                    (arg as LazyListScope).items(catalog, key = { it.id }) { item ->
                        MetaPreviewRowItem(item, catalog, catalogName, continueUrl, onClick, enabled, catalogUrl, stateHolder)
                    }
                }
            }
        }
    }
