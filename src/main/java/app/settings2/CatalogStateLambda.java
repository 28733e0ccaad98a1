/*
 * Coroutine body that writes one kind of input into HomeViewModel's mutableUiState, chosen by
 * mode: 0 sets the HomeLayout, 1 the focused poster trailer target and 2 a ready-made catalog
 * list, while 3 (or any other mode) builds a CatalogInfo list from Addon objects. invoke gets a
 * fresh instance from create, which stores the argument in input, and then runs invokeSuspend
 * directly; no branch suspends. Every branch updates the state in a compare-and-set loop. When the
 * copy equals the current SettingsState, that loop keeps the current object, so an unchanged input
 * writes back the same reference.
 */
package app.settings2;

import com.alsario.tvv3.domain.model.Addon;
import com.alsario.tvv3.domain.model.CatalogDescriptor;
import com.alsario.tvv3.domain.model.CatalogExtra;
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget;
import com.alsario.tvv3.domain.model.HomeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import pathutil.PathJoiner;

/**
 * Instances are single-use: create always returns a new one, so input belongs to one invocation.
 */
public final class CatalogStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its type depends on mode alone: HomeLayout, FocusedPosterTrailerPlaybackTarget, or a List
     * whose elements differ between modes 2 and 3.
     */
    public Object input;
    public final int mode;
    public final HomeViewModel viewModel;

    public CatalogStateLambda(HomeViewModel homeViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CatalogStateLambda c0 = (CatalogStateLambda) create((HomeLayout) obj, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                c0.invokeSuspend(result);
                return result;
            case 1:
                CatalogStateLambda c1 = (CatalogStateLambda) create((FocusedPosterTrailerPlaybackTarget) obj, (Continuation) obj2);
                Unit result1 = Unit.INSTANCE;
                c1.invokeSuspend(result1);
                return result1;
            case 2:
                CatalogStateLambda c2 = (CatalogStateLambda) create((List) obj, (Continuation) obj2);
                Unit result2 = Unit.INSTANCE;
                c2.invokeSuspend(result2);
                return result2;
            case 3:
            default:
                CatalogStateLambda c3 = (CatalogStateLambda) create((List) obj, (Continuation) obj2);
                Unit result3 = Unit.INSTANCE;
                c3.invokeSuspend(result3);
                return result3;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object obj2;
        SettingsState it;
        // The failure check runs once, before the switch, so no branch touches state when the
        // lambda is resumed with an error.
        ResultKt.throwOnFailure(obj);
        switch (this.mode) {
            case 0:
                HomeLayout layout = (HomeLayout) this.input;
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                Object obj3;
                SettingsState it$iv2;
                do {
                    obj3 = mutableStateFlow2.getValue();
                    SettingsState it2 = (SettingsState) obj3;
                    // copy$default takes 27 value slots and a 27-bit mask; 134217726 is 2^27 − 2,
                    // so only bit 0 is clear and only the layout in the first slot replaces the
                    // current value.
                    it$iv2 = SettingsState.copy$default(it2, layout, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, 134217726);
                    // Keeping the old instance when nothing changed makes compareAndSet store the
                    // identical object.
                    if (it$iv2.equals(it2)) {
                        it$iv2 = it2;
                    }
                } while (!mutableStateFlow2.compareAndSet(obj3, it$iv2));
                break;
            case 1:
                FocusedPosterTrailerPlaybackTarget target = (FocusedPosterTrailerPlaybackTarget) this.input;
                MutableStateFlow mutableStateFlow3 = this.viewModel.mutableUiState;
                Object obj4;
                SettingsState it$iv3;
                do {
                    obj4 = mutableStateFlow3.getValue();
                    SettingsState it3 = (SettingsState) obj4;
                    // 133693439 is 2^27 − 1 minus 2^19, which clears only bit 19, the twentieth
                    // slot, where target is passed.
                    it$iv3 = SettingsState.copy$default(it3, null, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, target, 0, 0, 0, false, false, false, false, 133693439);
                    if (it$iv3.equals(it3)) {
                        it$iv3 = it3;
                    }
                } while (!mutableStateFlow3.compareAndSet(obj4, it$iv3));
                break;
            case 2:
                List catalogs = (List) this.input;
                mutableStateFlow = this.viewModel.mutableUiState;
                do {
                    obj2 = mutableStateFlow.getValue();
                    it = (SettingsState) obj2;
                    // 134217719 clears only bit 3, the fourth slot, which holds catalogs.
                    SettingsState updated = SettingsState.copy$default(it, null, false, null, catalogs, false, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, 134217719);
                    // Same reuse rule as the other branches with the test inverted: the copy
                    // replaces it only when it differs.
                    if (!updated.equals(it)) {
                        it = updated;
                    }
                } while (!mutableStateFlow.compareAndSet(obj2, it));
                break;
            case 3:
            default:
                Iterable apps2 = (List) this.input;
                // Flattens every addon's usable catalogs into one list, in addon order and then in
                // catalog order; an empty addon list yields an empty list, and that empty list is
                // still written to the state.
                ArrayList allCatalogs = new ArrayList();
                Iterator it4 = apps2.iterator();
                while (it4.hasNext()) {
                    Addon addon2 = (Addon) it4.next();
                    Iterable catalogs2 = addon2.getCatalogs();
                    // Adult catalogs and catalogs that require a search query are left out.
                    ArrayList validCatalogs2 = new ArrayList();
                    for (Object element$iv$iv2 : catalogs2) {
                        CatalogDescriptor catalog3 = (CatalogDescriptor) element$iv$iv2;
                        if (!catalog3.isAdult()) {
                            // Set when an extra makes the catalog usable only with a search query;
                            // an empty extra list skips the scan and leaves the flag false.
                            boolean isSearchOnly2 = false;
                            List list3 = catalog3.getExtra();
                            if (list3 != null && !list3.isEmpty()) {
                                Iterator iterator$iv2 = list3.iterator();
                                while (true) {
                                    if (!iterator$iv2.hasNext()) {
                                        break;
                                    }
                                    Object element$iv2 = iterator$iv2.next();
                                    CatalogExtra extra2 = (CatalogExtra) element$iv2;
                                    String name2 = extra2.getName();
                                    // Only an extra that passes bh.s_2.k0 against "search" and is
                                    // also required excludes the catalog; an optional search extra
                                    // keeps it.
                                    if (bh.s_2.k0(name2, "search", true) && extra2.isRequired()) {
                                        isSearchOnly2 = true;
                                        break;
                                    }
                                }
                            }
                            if (!isSearchOnly2) {
                                validCatalogs2.add(element$iv$iv2);
                            }
                        }
                    }
                    Iterable $this$map$iv2 = validCatalogs2;
                    // collectionSizeOrDefault returns the real size here because validCatalogs2 is
                    // an ArrayList, so the destination is presized exactly.
                    Collection destination$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
                    Iterator it$iv3 = $this$map$iv2.iterator();
                    while (it$iv3.hasNext()) {
                        Object item$iv$iv2 = it$iv3.next();
                        CatalogDescriptor catalog4 = (CatalogDescriptor) item$iv$iv2;
                        // The key passes the addon id, the catalog's API type and the catalog id
                        // to PathJoiner.join with "_" between them.
                        String key2 = PathJoiner.join(addon2.getId(), "_", catalog4.getApiType(), "_", catalog4.getId());
                        // Each CatalogInfo keeps the key, the catalog's name and the owning
                        // addon's display name.
                        destination$iv$iv2.add(new CatalogInfo(key2, catalog4.getName(), addon2.getDisplayName()));
                    }
                    List list4 = (List) destination$iv$iv2;
                    CollectionsKt.addAll(allCatalogs, list4);
                }
                MutableStateFlow mutableStateFlow4 = this.viewModel.mutableUiState;
                Object obj5;
                SettingsState it$iv5;
                do {
                    obj5 = mutableStateFlow4.getValue();
                    SettingsState it5 = (SettingsState) obj5;
                    // 134217723 clears only bit 2, the third slot, where allCatalogs goes; the
                    // catalog list in slot four is left as it was.
                    it$iv5 = SettingsState.copy$default(it5, null, false, allCatalogs, null, false, false, false, false, false, false, false, false, false, false, false, false, 0, false, false, null, 0, 0, 0, false, false, false, false, 134217723);
                    if (it$iv5.equals(it5)) {
                        it$iv5 = it5;
                    }
                } while (!mutableStateFlow4.compareAndSet(obj5, it$iv5));
                break;
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Any mode outside 0–2 is normalised to 3, which matches the default branches of invoke
        // and invokeSuspend.
        switch (this.mode) {
            case 0:
                CatalogStateLambda catalogStateLambda = new CatalogStateLambda(this.viewModel, completion, 0);
                catalogStateLambda.input = value;
                return catalogStateLambda;
            case 1:
                CatalogStateLambda catalogStateLambda2 = new CatalogStateLambda(this.viewModel, completion, 1);
                catalogStateLambda2.input = value;
                return catalogStateLambda2;
            case 2:
                CatalogStateLambda catalogStateLambda3 = new CatalogStateLambda(this.viewModel, completion, 2);
                catalogStateLambda3.input = value;
                return catalogStateLambda3;
            case 3:
            default:
                CatalogStateLambda catalogStateLambda4 = new CatalogStateLambda(this.viewModel, completion, 3);
                catalogStateLambda4.input = value;
                return catalogStateLambda4;
        }
    }
}
