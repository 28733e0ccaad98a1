/*
 * Creates view models for three kinds of request, chosen by kind when the factory is built. Kind 0
 * builds a per-request ViewModelGraph from the ComponentBundle in payload and maps 47 class names
 * to providers. It returns an instance built either by a provider or by a creation callback from
 * extras, then hands the instance a Closeable for a RetainedLifecycleHolder's clear. Kind 1
 * ignores modelClass and returns a GeneratedComponentHolder over a new RetainedGraph rooted at the
 * application's singleton graph. Any other kind searches an array of ModelInitializer for one
 * whose class matches and runs its factory.
 */
package app.viewmodel

import androidx.lifecycle.l0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.v0
import androidx.lifecycle.x0_2
import app.account.AccountKeys
import app.browse.BrowseKeys
import app.callbacks.Callback
import app.classes.ClassMapping
import app.collect.CompactMap
import app.collect.MapBuilder
import app.collect.SizeChecks
import app.content.ContentKeys
import app.context.ContextUtils
import app.creation.Extras
import app.creation.ModelInitializer
import app.detail.DetailKeys
import app.di.ComponentBundle
import app.di.components.RetainedGraph
import app.di.components.SingletonGraph
import app.di.components.ViewModelGraph
import app.discover.DiscoverKeys
import app.entry.EntryPointLookup
import app.extras.ExtrasKey
import app.inject.ValueProvider
import app.library.LibraryKeys
import app.lifecycle.CloseableRegistry
import app.player.PlayerKeys
import app.reflect.TypeRef
import app.retained.ComponentEntryPoint
import app.retained.GeneratedComponentHolder
import app.retained.HolderFactory
import app.search.SearchKeys
import app.settings.SettingsKeys
import com.alsario.tvv3.MainActivity
import java.io.Closeable
import java.util.Arrays

/**
 * kind decides how payload is cast and which branch c runs: a ComponentBundle for 0, a
 * MainActivity for 1, and an Array<ModelInitializer> otherwise; a mismatched payload fails with
 * ClassCastException on first use.
 */
class AppViewModelFactory(val kind: Int, val payload: Any?) : x0_2 {

    /**
     * Fixes kind at 2, so the initializer array is handled by the last branch of c.
     */
    constructor(initializers: Array<ModelInitializer>) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : v0> c(modelClass: Class<T>, extras: Extras): T {
        when (this.kind) {
            0 -> {
                // A new holder is made for each created instance; its clear is wrapped in a
                // Closeable below and given to that instance.
                val lifecycle = RetainedLifecycleHolder()
                val entryPointClass = ViewModelMapEntryPoint::class.java
                val componentBundle = this.payload as ComponentBundle
                // The saved state comes from the same extras that later supply the creation
                // callback, so each component is built for this one request.
                val savedState: l0_2 = o0_2.b(extras)
                val component = ViewModelGraph(
                    componentBundle.singleton as SingletonGraph,
                    componentBundle.retained as RetainedGraph,
                    savedState,
                )
                // The entry point resolved from the new component is treated as the ViewModelGraph
                // itself, whose provider fields fill the map.
                val graph = EntryPointLookup.get(entryPointClass, component) as ViewModelMapEntryPoint as ViewModelGraph
                // 47 equals the number of put calls below; adding or removing a binding means
                // changing both the size and the entries.
                SizeChecks.checkNonNegative(47, "expectedSize")
                val builder = MapBuilder(47)
                // The bare *Keys reads touch those classes before their keys are registered
                builder.put("xb.a", graph.xbAProvider)
                builder.put("sb.e", graph.sbEProvider)
                builder.put("yb.f", graph.ybFProvider)
                builder.put("wb.f", graph.wbFProvider)
                BrowseKeys.id
                builder.put("zb.x", graph.zbXProvider)
                BrowseKeys.id
                builder.put("zb.m0", graph.zbM0Provider)
                ContentKeys.id
                builder.put("nc.u", graph.ncUProvider)
                DetailKeys.id
                builder.put("ac.n0", graph.acN0Provider)
                builder.put("bc.j", graph.bcJProvider)
                BrowseKeys.id
                builder.put("zb.b1", graph.zbB1Provider)
                DiscoverKeys.id
                builder.put("dc.w2", graph.dcW2Provider)
                builder.put("ec.k", graph.ecKProvider)
                ContentKeys.id
                builder.put("nc.e0", graph.ncE0Provider)
                ContentKeys.id
                builder.put("nc.c2", graph.ncC2Provider)
                builder.put("fc.a0", graph.fcA0Provider)
                DetailKeys.id
                builder.put("ac.h6", graph.acH6Provider)
                builder.put("gc.c", graph.gcCProvider)
                builder.put("hc.a", graph.hcAProvider)
                builder.put("hc.k", graph.hcKProvider)
                ContentKeys.id
                builder.put("nc.v2", graph.ncV2Provider)
                builder.put("kc.i", graph.kcIProvider)
                ContentKeys.id
                builder.put("nc.j5", graph.ncJ5Provider)
                PlayerKeys.id
                builder.put("jc.i8", graph.jcI8Provider)
                builder.put("kc.e1", graph.kcE1Provider)
                builder.put("nc.w5", graph.ncW5Provider)
                AccountKeys.id
                builder.put("rb.u0", graph.rbU0Provider)
                LibraryKeys.id
                builder.put("lc.w0", graph.lcW0Provider)
                builder.put("mc.e", graph.mcEProvider)
                builder.put("ic.d", graph.icDProvider)
                builder.put("oc.a0", graph.ocA0Provider)
                builder.put("qb.a0", graph.qbA0Provider)
                builder.put("qb.g1", graph.qbG1Provider)
                builder.put("qb.r1", graph.qbR1Provider)
                builder.put("jc.wa", graph.jcWaProvider)
                builder.put("jc.bb", graph.jcBbProvider)
                builder.put("jc.hc", graph.jcHcProvider)
                builder.put("pc.a", graph.pcAProvider)
                builder.put("pc.m", graph.pcMProvider)
                builder.put("nc.z6", graph.ncZ6Provider)
                AccountKeys.id
                builder.put("rb.u1", graph.rbU1Provider)
                builder.put("qc.h", graph.qcHProvider)
                builder.put("nc.v7", graph.ncV7Provider)
                LibraryKeys.id
                builder.put("lc.g1", graph.lcG1Provider)
                builder.put("uc.v", graph.ucVProvider)
                SearchKeys.id
                builder.put("rc.k", graph.rcKProvider)
                SearchKeys.id
                builder.put("rc.t", graph.rcTProvider)
                SettingsKeys.id
                builder.put("ub.q", graph.ubQProvider)
                // A key must equal Class.getName of the requested class to be found; a name with
                // no entry gives a null provider, which is an error unless an assisted factory
                // exists.
                val provider = builder.build(true).get(modelClass.name) as ValueProvider?
                val callbackKey: ExtrasKey = CallbackKeys.CREATION_CALLBACK
                val callback = extras.map.get(callbackKey) as Callback?
                EntryPointLookup.get(ViewModelMapEntryPoint::class.java, component) as ViewModelMapEntryPoint
                // The assisted factory is looked up by class in CompactMap.EMPTY; together with
                // provider and callback it selects one of the outcomes below.
                val assistedFactory = CompactMap.EMPTY.get(modelClass)
                val viewModel: v0
                // Without an assisted factory, a callback in extras is rejected and a provider is
                // required.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as v0
                } else {
                    // With an assisted factory, the class must not also have a provider, and a
                    // callback is required; the callback receives the factory and returns the
                    // instance.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = callback.invoke(assistedFactory) as v0
                }
                // If the instance has no closeables container, this Closeable is never registered
                // and the holder's clear is not reached through it.
                val closeable = Closeable(lifecycle::clear)
                val closeables = viewModel.a_3
                if (closeables != null) {
                    // A container that is already cleared closes the new entry at once instead of
                    // storing it, so late registrations still run clear; otherwise the add is made
                    // under the container's lock.
                    if (closeables.cleared) {
                        CloseableRegistry.close(closeable)
                    } else {
                        synchronized(closeables.lock) {
                            closeables.closeables.add(closeable)
                        }
                    }
                }
                return viewModel as T
            }
            1 -> {
                // modelClass is not consulted here, so callers must request the
                // GeneratedComponentHolder type, or the unchecked cast fails where the result is
                // used.
                val holderFactory = HolderFactory(extras)
                val mainActivity = this.payload as MainActivity
                // The singleton graph is reached through the activity's application context, and
                // its root seeds a fresh RetainedGraph on every call.
                val root: SingletonGraph = (EntryPointLookup.get(
                    ComponentEntryPoint::class.java,
                    ContextUtils.getApplication(mainActivity.applicationContext),
                ) as ComponentEntryPoint as SingletonGraph).root
                val retainedGraph = RetainedGraph(root)
                return GeneratedComponentHolder(retainedGraph, holderFactory) as T
            }
            else -> {
                // The class is turned into a TypeRef so it can be compared by equals with each
                // initializer's modelClass.
                val descriptor: TypeRef = ClassMapping.toTypeRef(modelClass)
                val initializerArr = this.payload as Array<ModelInitializer>
                // The loop runs over a copy, so the payload array is left unchanged; if several
                // initializers share a class, the first one wins.
                val initializers = Arrays.copyOf(initializerArr, initializerArr.size)
                var viewModelInitializer: ModelInitializer? = null
                for (candidate in initializers) {
                    if (candidate.modelClass == descriptor) {
                        viewModelInitializer = candidate
                        break
                    }
                }
                var t: v0? = null
                if (viewModelInitializer != null) {
                    val factory = viewModelInitializer.factory
                    if (factory != null) {
                        t = factory.invoke(extras) as v0?
                    }
                }
                // A missing initializer, a null factory and a factory returning null all end in
                // the same IllegalArgumentException naming the class.
                if (t == null) {
                    val strI = descriptor.qualifiedName()
                    throw IllegalArgumentException(("No initializer set for given class " + strI).toString())
                }
                return t as T
            }
        }
    }
}
