/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion (the node constructor and the
 * node setters an inlined Layout hands its Updater) under the project names the compiled callers
 * read them by: constructor/nodeFactory/factory (Constructor), setMeasurePolicy/measurePolicy
 * (SetMeasurePolicy), setLocals/setLocalMap/setCompositionLocals/setApplier/density
 * (SetResolvedCompositionLocals), setKeyHash/compositeKeyHash/setCompositeKeyHash
 * (SetCompositeKeyHash), setModifier/modifier (SetModifier) and nodeUpdate/applyUpdate/nodeInit/
 * nodeClearer/clearNode/onAttach/keyHashCallback (ApplyOnDeactivatedNodeAssertion). Each is the library's own
 * function, as held by p2.g_2.
 */
package app.node

object ComposeNodeKeys {
    @JvmField val constructor: p2.f_2 = p2.g_2.b
    @JvmField val nodeFactory: p2.f_2 = p2.g_2.b
    @JvmField val factory: p2.f_2 = p2.g_2.b

    @JvmField val setMeasurePolicy: p2.e_2 = p2.g_2.f
    @JvmField val measurePolicy: p2.e_2 = p2.g_2.f
    @JvmField val measurePolicySetter: p2.e_2 = p2.g_2.f

    @JvmField val setLocals: p2.e_2 = p2.g_2.e
    @JvmField val setLocalMap: p2.e_2 = p2.g_2.e
    @JvmField val setCompositionLocals: p2.e_2 = p2.g_2.e
    @JvmField val setApplier: p2.e_2 = p2.g_2.e
    @JvmField val applierSetter: p2.e_2 = p2.g_2.e
    @JvmField val density: p2.e_2 = p2.g_2.e
    @JvmField val locals: p2.e_2 = p2.g_2.e

    @JvmField val setKeyHash: p2.e_2 = p2.g_2.g
    @JvmField val compositeKeyHash: p2.e_2 = p2.g_2.g
    @JvmField val setCompositeKeyHash: p2.e_2 = p2.g_2.g
    @JvmField val keyHashSetter: p2.e_2 = p2.g_2.g
    @JvmField val keyHash: p2.e_2 = p2.g_2.g

    @JvmField val setModifier: p2.e_2 = p2.g_2.d
    @JvmField val modifier: p2.e_2 = p2.g_2.d
    @JvmField val modifierSetter: p2.e_2 = p2.g_2.d

    @JvmField val nodeUpdate: p2.d_2 = p2.g_2.h
    @JvmField val applyUpdate: p2.d_2 = p2.g_2.h
    @JvmField val nodeInit: p2.d_2 = p2.g_2.h
    @JvmField val nodeClearer: p2.d_2 = p2.g_2.h
    @JvmField val clearNode: p2.d_2 = p2.g_2.h
    @JvmField val onAttach: p2.d_2 = p2.g_2.h
    @JvmField val keyHashCallback: p2.d_2 = p2.g_2.h
}
