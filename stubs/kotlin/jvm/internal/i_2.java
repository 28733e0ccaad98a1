// Stands in for a merged function-reference base (kotlin.jvm.internal.FunctionReferenceImpl) under
// its shortened name: i_2(arity, flags, owner, receiver, name, signature) is the library's bound
// reference (the subclass reads the bound receiver and implements invoke).
package kotlin.jvm.internal;

public class i_2 extends FunctionReferenceImpl {
    public i_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
