/*
 * Stands in for a merged function-reference class (kotlin.jvm.internal.FunctionReferenceImpl
 * subclass) under its shortened name: y_2(arity, receiver, owner, name, signature, flags, kind) is
 * the reference to the no-argument method name on the bound receiver; invoking it calls that
 * method. kind is the merged class's kind.
 */
package c

import kotlin.jvm.internal.FunctionReferenceImpl

class y_2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), qe.g_2, ke.a_2 {
    private val method = owner.getMethod(name)

    override fun invoke(): Any? {
        method.invoke(boundReceiver)
        return Unit
    }
}
