/*
 * Two coroutine bodies share this class, chosen by `variant`, and both read and write Compose
 * MutableState holders that were captured at construction. Variant 0 sets a Boolean flag to true
 * when it is false and the ActiveStateUpdate held in `selection` has items, is not completed, or
 * the third state is true. Any other variant treats `isLoading` as a list of UserProfile and
 * `selection` as a numeric profile id, then stores the parsed avatar color of the matching
 * profile, or of the first profile, into `avatarColor`. Neither body suspends, so each one
 * finishes on its first resume and returns Unit.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import app.profile2.ProfileSelectionKt;
import com.alsario.tvv3.domain.model.UserProfile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class ProfileAvatarColorUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend: 0 runs the loading check, and any
     * other value runs the avatar colour lookup.
     */
    public final int variant;
    /**
     * The value type depends on variant: a Boolean in variant 0 and a List of UserProfile
     * otherwise, so the casts below must match the state handed in.
     */
    public final MutableState isLoading;
    /**
     * Holds an ActiveStateUpdate in variant 0 and a Number profile id otherwise.
     */
    public final MutableState selection;
    /**
     * Read as a Boolean in variant 0 and written with a Color otherwise.
     */
    public final MutableState avatarColor;

    public ProfileAvatarColorUpdate(MutableState isLoading, MutableState selection, MutableState avatarColor, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.isLoading = isLoading;
        this.selection = selection;
        this.avatarColor = avatarColor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured states into a new instance bound to the new continuation, so each
        // launch gets its own state. Any variant other than 0 becomes 1.
        switch (this.variant) {
            case 0:
                return new ProfileAvatarColorUpdate(this.isLoading, this.selection, this.avatarColor, continuation, 0);
            default:
                return new ProfileAvatarColorUpdate(this.isLoading, this.selection, this.avatarColor, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        switch (this.variant) {
            case 0: {
                // Builds a fresh instance and runs it once with Unit as the resume value. The
                // result can be dropped because neither body ever returns the suspended marker.
                ProfileAvatarColorUpdate update = (ProfileAvatarColorUpdate) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                update.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProfileAvatarColorUpdate update2 = (ProfileAvatarColorUpdate) create(scope, continuation);
                Unit unit2 = Unit.INSTANCE;
                update2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The flag is only ever turned on here, never off. Example: not loading, no items,
                // third state false, completed true gives no change, while the same state with
                // completed false sets the flag to true.
                if (!(Boolean) this.isLoading.getValue()
                        && (!((ActiveStateUpdate) this.selection.getValue()).items.isEmpty()
                        || (Boolean) this.avatarColor.getValue()
                        || !((ActiveStateUpdate) this.selection.getValue()).completed)) {
                    this.isLoading.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Object accentColor = ProfileSelectionKt.accentColor;
                // Use the selected profile's color, falling back to the first profile.
                Iterator iterator = ((List) this.isLoading.getValue()).iterator();
                Object candidate;
                // Linear search that stops at the first profile whose id equals the selected id.
                // If nothing matches, including on an empty list, candidate ends as null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((UserProfile) candidate).getId() != ((Number) this.selection.getValue()).intValue());
                UserProfile activeProfile = (UserProfile) candidate;
                if (activeProfile != null) {
                    // parseColorOrDefault gives a packed colour long, which is boxed into a Color
                    // before it is stored.
                    long parseColorOrDefault = ProfileSelectionKt.parseColorOrDefault(activeProfile.getAvatarColorHex());
                    this.avatarColor.setValue(new Color(parseColorOrDefault));
                } else {
                    // Fallback when no profile id matches: the first profile's colour is used. If
                    // the list is empty, avatarColor keeps its previous value.
                    UserProfile firstProfile = (UserProfile) CollectionsKt.firstOrNull((List) this.isLoading.getValue());
                    if (firstProfile != null) {
                        long parseColorOrDefault = ProfileSelectionKt.parseColorOrDefault(firstProfile.getAvatarColorHex());
                        this.avatarColor.setValue(new Color(parseColorOrDefault));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
