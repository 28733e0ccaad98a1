package app.di;

import androidx.lifecycle.B_2;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import featureflags.FeatureFlagStore;

import java.util.Set;

/**
 * Application-wide component. Every binding is reached through one of the provider fields below,
 * each created exactly once in the constructor.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * This self reference lets builders receive this component through a field, the same way the
     * child components do.
     */
    public final SingletonComponentImpl singletonComponent = this;
    public final ApplicationContextModule applicationContextModule;
    /**
     * The number in each field name is the binding id given to that field's provider in the
     * constructor. Declaration order here follows neither the id order nor the assignment order.
     */
    public final providers.Factory bindingProvider50;
    public final providers.Factory bindingProvider51;
    public final providers.Factory bindingProvider26;
    public final providers.Factory bindingProvider27;
    public final providers.Factory bindingProvider8;
    public final providers.Factory bindingProvider7;
    public final providers.Factory bindingProvider28;
    public final providers.Factory bindingProvider29;
    public final providers.Factory bindingProvider32;
    public final providers.Factory bindingProvider31;
    public final providers.Factory bindingProvider30;
    public final providers.Factory bindingProvider34;
    public final providers.Factory bindingProvider33;
    public final providers.Factory bindingProvider36;
    public final providers.Factory bindingProvider37;
    public final providers.Factory bindingProvider38;
    public final providers.Factory bindingProvider35;
    public final providers.Factory bindingProvider39;
    public final providers.Factory bindingProvider40;
    public final providers.Factory bindingProvider41;
    public final providers.Factory bindingProvider42;
    public final providers.Factory bindingProvider43;
    public final providers.Factory bindingProvider44;
    public final providers.Factory bindingProvider45;
    public final providers.Factory bindingProvider46;
    public final providers.Factory bindingProvider47;
    public final providers.Factory bindingProvider48;
    public final providers.Factory bindingProvider49;
    public final providers.Factory bindingProvider2;
    public final providers.Factory bindingProvider52;
    public final providers.Factory bindingProvider1;
    public final providers.Factory bindingProvider53;
    public final providers.Factory bindingProvider4;
    public final providers.Factory bindingProvider54;
    public final providers.Factory bindingProvider3;
    public final providers.Factory bindingProvider56;
    public final providers.Factory bindingProvider0;
    public final providers.Factory bindingProvider55;
    /**
     * Id 5 has its own name because getHelperProvider reads this field directly.
     */
    public final providers.Factory featureFlagStoreProvider;
    public final providers.Factory bindingProvider57;
    public final providers.Factory bindingProvider6;
    public final providers.Factory bindingProvider58;
    public final providers.Factory bindingProvider12;
    public final providers.Factory bindingProvider60;
    public final providers.Factory bindingProvider14;
    public final providers.Factory bindingProvider59;
    public final providers.Factory bindingProvider13;
    public final providers.Factory bindingProvider61;
    public final providers.Factory bindingProvider19;
    public final providers.Factory bindingProvider62;
    public final providers.Factory bindingProvider20;
    public final providers.Factory bindingProvider63;
    public final providers.Factory bindingProvider21;
    public final providers.Factory bindingProvider64;
    public final providers.Factory bindingProvider22;
    public final providers.Factory bindingProvider65;
    public final providers.Factory bindingProvider23;
    public final providers.Factory bindingProvider66;
    public final providers.Factory bindingProvider18;
    public final providers.Factory bindingProvider67;
    public final providers.Factory bindingProvider24;
    public final providers.Factory bindingProvider68;
    public final providers.Factory bindingProvider17;
    public final providers.Factory bindingProvider69;
    public final providers.Factory bindingProvider16;
    public final providers.Factory bindingProvider70;
    public final providers.Factory bindingProvider15;
    public final providers.Factory bindingProvider71;
    public final providers.Factory bindingProvider25;
    public final providers.Factory bindingProvider72;
    public final providers.Factory bindingProvider11;
    public final providers.Factory bindingProvider73;
    public final providers.Factory bindingProvider10;
    public final providers.Factory bindingProvider9;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each provider serves the binding with the id passed alongside this component.
        this.bindingProvider2 = wiring.SwitchingProviders.create(this, 2);
        // Ids 0 to 73 are each used exactly once across these assignments. A new binding needs an
        // unused id, and two fields must never share one.
        this.bindingProvider1 = wiring.SwitchingProviders.create(this, 1);
        this.bindingProvider4 = wiring.SwitchingProviders.create(this, 4);
        this.bindingProvider3 = wiring.SwitchingProviders.create(this, 3);
        // `this` escapes to each provider before the constructor finishes. A provider must not
        // resolve its binding while being created, because fields assigned further down would
        // still be null at that point.
        this.bindingProvider0 = wiring.SwitchingProviders.create(this, 0);
        this.featureFlagStoreProvider = wiring.SwitchingProviders.create(this, 5);
        this.bindingProvider6 = wiring.SwitchingProviders.create(this, 6);
        this.bindingProvider12 = wiring.SwitchingProviders.create(this, 12);
        this.bindingProvider14 = wiring.SwitchingProviders.create(this, 14);
        this.bindingProvider13 = wiring.SwitchingProviders.create(this, 13);
        this.bindingProvider19 = wiring.SwitchingProviders.create(this, 19);
        this.bindingProvider20 = wiring.SwitchingProviders.create(this, 20);
        this.bindingProvider21 = wiring.SwitchingProviders.create(this, 21);
        this.bindingProvider22 = wiring.SwitchingProviders.create(this, 22);
        this.bindingProvider23 = wiring.SwitchingProviders.create(this, 23);
        this.bindingProvider18 = wiring.SwitchingProviders.create(this, 18);
        this.bindingProvider24 = wiring.SwitchingProviders.create(this, 24);
        this.bindingProvider17 = wiring.SwitchingProviders.create(this, 17);
        this.bindingProvider16 = wiring.SwitchingProviders.create(this, 16);
        this.bindingProvider15 = wiring.SwitchingProviders.create(this, 15);
        this.bindingProvider25 = wiring.SwitchingProviders.create(this, 25);
        this.bindingProvider11 = wiring.SwitchingProviders.create(this, 11);
        this.bindingProvider10 = wiring.SwitchingProviders.create(this, 10);
        this.bindingProvider9 = wiring.SwitchingProviders.create(this, 9);
        this.bindingProvider26 = wiring.SwitchingProviders.create(this, 26);
        // From here, some ids are built as a DependencyProvider wrapped in CachedProvider instead
        // of a SwitchingProviders entry: 7, 8, 27 to 49, 56, 60 and 73. Moving an id between the
        // two styles changes how its provider is built. Its field and id stay the same.
        this.bindingProvider27 = providers.CachedProvider.of(new DependencyProvider(this, 27));
        this.bindingProvider8 = providers.CachedProvider.of(new DependencyProvider(this, 8));
        this.bindingProvider7 = providers.CachedProvider.of(new DependencyProvider(this, 7));
        this.bindingProvider28 = providers.CachedProvider.of(new DependencyProvider(this, 28));
        this.bindingProvider29 = providers.CachedProvider.of(new DependencyProvider(this, 29));
        this.bindingProvider32 = providers.CachedProvider.of(new DependencyProvider(this, 32));
        this.bindingProvider31 = providers.CachedProvider.of(new DependencyProvider(this, 31));
        this.bindingProvider30 = providers.CachedProvider.of(new DependencyProvider(this, 30));
        this.bindingProvider34 = providers.CachedProvider.of(new DependencyProvider(this, 34));
        this.bindingProvider33 = providers.CachedProvider.of(new DependencyProvider(this, 33));
        this.bindingProvider36 = providers.CachedProvider.of(new DependencyProvider(this, 36));
        this.bindingProvider37 = providers.CachedProvider.of(new DependencyProvider(this, 37));
        this.bindingProvider38 = providers.CachedProvider.of(new DependencyProvider(this, 38));
        this.bindingProvider35 = providers.CachedProvider.of(new DependencyProvider(this, 35));
        this.bindingProvider39 = providers.CachedProvider.of(new DependencyProvider(this, 39));
        this.bindingProvider40 = providers.CachedProvider.of(new DependencyProvider(this, 40));
        this.bindingProvider41 = providers.CachedProvider.of(new DependencyProvider(this, 41));
        this.bindingProvider42 = providers.CachedProvider.of(new DependencyProvider(this, 42));
        this.bindingProvider43 = providers.CachedProvider.of(new DependencyProvider(this, 43));
        this.bindingProvider44 = providers.CachedProvider.of(new DependencyProvider(this, 44));
        this.bindingProvider45 = providers.CachedProvider.of(new DependencyProvider(this, 45));
        this.bindingProvider46 = providers.CachedProvider.of(new DependencyProvider(this, 46));
        this.bindingProvider47 = providers.CachedProvider.of(new DependencyProvider(this, 47));
        this.bindingProvider48 = providers.CachedProvider.of(new DependencyProvider(this, 48));
        this.bindingProvider49 = providers.CachedProvider.of(new DependencyProvider(this, 49));
        this.bindingProvider50 = wiring.SwitchingProviders.create(this, 50);
        this.bindingProvider51 = wiring.SwitchingProviders.create(this, 51);
        this.bindingProvider52 = wiring.SwitchingProviders.create(this, 52);
        this.bindingProvider53 = wiring.SwitchingProviders.create(this, 53);
        this.bindingProvider54 = wiring.SwitchingProviders.create(this, 54);
        this.bindingProvider56 = providers.CachedProvider.of(new DependencyProvider(this, 56));
        this.bindingProvider55 = wiring.SwitchingProviders.create(this, 55);
        this.bindingProvider57 = wiring.SwitchingProviders.create(this, 57);
        this.bindingProvider58 = wiring.SwitchingProviders.create(this, 58);
        this.bindingProvider60 = providers.CachedProvider.of(new DependencyProvider(this, 60));
        this.bindingProvider59 = wiring.SwitchingProviders.create(this, 59);
        this.bindingProvider61 = wiring.SwitchingProviders.create(this, 61);
        this.bindingProvider62 = wiring.SwitchingProviders.create(this, 62);
        this.bindingProvider63 = wiring.SwitchingProviders.create(this, 63);
        this.bindingProvider64 = wiring.SwitchingProviders.create(this, 64);
        this.bindingProvider65 = wiring.SwitchingProviders.create(this, 65);
        this.bindingProvider66 = wiring.SwitchingProviders.create(this, 66);
        this.bindingProvider67 = wiring.SwitchingProviders.create(this, 67);
        this.bindingProvider68 = wiring.SwitchingProviders.create(this, 68);
        this.bindingProvider69 = wiring.SwitchingProviders.create(this, 69);
        this.bindingProvider70 = wiring.SwitchingProviders.create(this, 70);
        this.bindingProvider71 = wiring.SwitchingProviders.create(this, 71);
        this.bindingProvider72 = wiring.SwitchingProviders.create(this, 72);
        this.bindingProvider73 = providers.CachedProvider.of(new DependencyProvider(this, 73));
    }

    public final FeatureFlagStore getHelperProvider() {
        // The cast requires binding id 5 to produce a FeatureFlagStore. Any other type throws a
        // ClassCastException here.
        return (FeatureFlagStore) this.featureFlagStoreProvider.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        return ImmutableSet.m();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new retained-component builder tied to this component.
        return new builders.ActivityRetainedComponentBuilderImpl(this.singletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new B_2(25, false);
    }
}
