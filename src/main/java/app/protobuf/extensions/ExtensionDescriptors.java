/*
 * Declares twelve extension descriptors and registers every one of them with a registry of type j.
 * Each descriptor is built by q_2.f or q_2.g from a containing instance, a default, an integer
 * from 150 to 153, an s0_2 type and a Java class. Static initialization runs before
 * registerExtensions can be called, so every field is set by the time it is registered.
 */
package app.protobuf.extensions;

import ag.j;
import ag.p_2;
import ag.q0_2;
import ag.q_2;
import ag.s0_2;

import uf.c0_2;
import uf.d_2;
import uf.g0_2;
import uf.g_2;
import uf.l_2;
import uf.t_2;
import uf.v0;
import uf.y0_2;
import uf.y_2;

public abstract class ExtensionDescriptors {
    /**
     * This descriptor is the only one initialized inline. It pairs 151 with s0_2.INT32,
     * Integer.class and a default of 0, and uses c0_2.p as its containing instance.
     */
    public static final p_2 int32Ext = q_2.g(c0_2.p, 0, null, 151, s0_2.INT32, Integer.class);
    public static final p_2 ext150Message;
    public static final p_2 ext150Other;
    public static final p_2 ext150Third;
    public static final p_2 ext150Fourth;
    public static final p_2 ext152;
    public static final p_2 ext153;
    public static final p_2 ext151Message;
    public static final p_2 ext150Fifth;
    public static final p_2 ext150Sixth;
    public static final p_2 ext150Seventh;
    public static final p_2 ext150Eighth;

    /**
     * Registration follows field declaration order, passing each of the twelve descriptors exactly
     * once.
     */
    public static void registerExtensions(j registry) {
        registry.a(int32Ext);
        registry.a(ext150Message);
        registry.a(ext150Other);
        registry.a(ext150Third);
        registry.a(ext150Fourth);
        registry.a(ext152);
        registry.a(ext153);
        registry.a(ext151Message);
        registry.a(ext150Fifth);
        registry.a(ext150Sixth);
        registry.a(ext150Seventh);
        registry.a(ext150Eighth);
    }

    static {
        // Eight descriptors share 150, the default g_2.l and g_2.class, and differ only in their
        // containing instance.
        uf.j containingDefault = uf.j.O;
        g_2 defaultInstance = g_2.l;
        q0_2 messageType = s0_2.MESSAGE;
        ext150Message = q_2.f(containingDefault, defaultInstance, 150, messageType, g_2.class);
        ext150Other = q_2.f(l_2.n, defaultInstance, 150, messageType, g_2.class);
        ext150Third = q_2.f(y_2.z, defaultInstance, 150, messageType, g_2.class);
        // ext150Fourth, ext152, ext153 and ext151Message all share g0_2.z and differ in their
        // integer. ext151Message also passes d_2.u for both default arguments and uses d_2.class.
        g0_2 sharedContaining = g0_2.z;
        ext150Fourth = q_2.f(sharedContaining, defaultInstance, 150, messageType, g_2.class);
        ext152 = q_2.f(sharedContaining, defaultInstance, 152, messageType, g_2.class);
        ext153 = q_2.f(sharedContaining, defaultInstance, 153, messageType, g_2.class);
        d_2 defaultInstance2;
        ext151Message = q_2.g(sharedContaining, defaultInstance2 = d_2.u, defaultInstance2, 151, messageType, d_2.class);
        ext150Fifth = q_2.f(t_2.l, defaultInstance, 150, messageType, g_2.class);
        ext150Sixth = q_2.f(y0_2.q, defaultInstance, 150, messageType, g_2.class);
        ext150Seventh = q_2.f(uf.q0_2.y, defaultInstance, 150, messageType, g_2.class);
        ext150Eighth = q_2.f(v0.r, defaultInstance, 150, messageType, g_2.class);
    }
}
