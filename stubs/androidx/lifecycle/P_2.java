// Stands in for androidx.lifecycle.ViewModel under the shortened name a Hilt view-model module
// gives its binding's type (MainViewModel_HiltModules.BindsModule.binds, abstract, never called).
package androidx.lifecycle;

public abstract class P_2 extends ViewModel {
}
