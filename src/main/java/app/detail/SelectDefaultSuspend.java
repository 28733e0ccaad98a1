/*
 * Coroutine bodies that keep a selection state valid against a list of allowed values, replacing
 * it with a default when the current value is not among them. invoke builds a fresh copy through
 * create and runs invokeSuspend at once. No branch suspends, so the work is finished when Unit is
 * returned. kind picks one of three rules: the first element for DetailsCallback lists, the first
 * section's SourceKind for settings sections, or the string "all" for string lists.
 */
package app.detail;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.catalog3.CatalogDefaults;
import app.settings2.SettingsActionsKt;
import app.settings2.SettingsSectionSpec;
import app.settings2.SourceKind;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectDefaultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Takes the value 0, 1 or any other. create carries it into the new instance and maps every
     * value above 1 to 2.
     */
    public final int kind;

    public final List options;

    public final MutableState selection;

    public SelectDefaultSuspend(int kind, MutableState selection, List options, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.options = options;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (this.kind) {
            case 0:
                return ((SelectDefaultSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SelectDefaultSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SelectDefaultSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies selection and options into a new instance bound to the given continuation; the
     * receiver argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SelectDefaultSuspend(0, this.selection, this.options, continuation);
            case 1:
                return new SelectDefaultSuspend(1, this.selection, this.options, continuation);
            default:
                return new SelectDefaultSuspend(2, this.selection, this.options, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState selection = this.selection;
        List list = this.options;
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // An empty list leaves the selection untouched. Otherwise a value missing from the
                // list is replaced by the list's first element; for example, selection C with
                // options [A, B] becomes A.
                if (!list.isEmpty() && !list.contains((DetailsCallback) selection.getValue())) {
                    selection.setValue((DetailsCallback) CollectionsKt.first(list));
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    // Returns early and keeps the selection as soon as any section's kind equals
                    // the current value.
                    while (iterator.hasNext()) {
                        SourceKind itemKind = ((SettingsSectionSpec) iterator.next()).kind;
                        Set sectionKinds = SettingsActionsKt.sectionKinds;
                        if (itemKind == ((SourceKind) selection.getValue())) {
                            return unit;
                        }
                    }
                }
                // Reached when no section matches or the list is empty. The first section's kind
                // is chosen, falling back to SourceKind.APPEARANCE when there is no section.
                SettingsSectionSpec firstSpec = (SettingsSectionSpec) CollectionsKt.firstOrNull(list);
                SourceKind sourceKind = firstSpec != null ? firstSpec.kind : null;
                if (sourceKind == null) {
                    sourceKind = SourceKind.APPEARANCE;
                }
                Set set = SettingsActionsKt.sectionKinds;
                selection.setValue(sourceKind);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                List filters = CatalogDefaults.filters;
                // The check is against options, so any selection not found in that list is reset
                // to "all".
                if (!list.contains((String) selection.getValue())) {
                    selection.setValue("all");
                }
                return unit;
        }
    }
}
