/*
 * Packs many unrelated one-argument callbacks into one class. Each instance fixes an opcode and a
 * captured value when it is built. On each call, invoke casts its argument and the captured value
 * to the types that opcode expects, then runs the matching branch. The branches cover measuring
 * against window insets and cutout rectangles, copying drawing and graphics-layer properties, list
 * bookkeeping, and several type-system steps: supertype computation, refinement, type parameter
 * erasure, argument enhancement and collecting annotations by reflection. Nothing is shared
 * between calls beyond what the argument and captured object hold, and an argument of the wrong
 * type fails at its first cast.
 */
package app.lambda2

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import app.slots.f3_2
import java.util.concurrent.atomic.AtomicInteger

// Several single-argument lambdas share this class; [opcode] selects the body
// and [captured] holds the value that body closes over.
class LambdaDispatch(
    @JvmField val opcode: Int,
    @JvmField val captured: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Side-effect branches return Unit; branches 11 and 13 return a Boolean, branch 24 always
     * returns true, and branch 15 may return null. Any opcode outside 0 to 24 falls into the
     * drawing branch under else.
     */
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> { return (p1 as u1.i0_2).V0((captured as u1.f_2).a) }
            1 -> {
                val scope = p1 as p2.k0_2
                val view = (captured as m_2).u
                // All inset work is gated on e() of the listener's k being positive; otherwise the
                // scope is left untouched and Unit is returned.
                if (view.insetsListener.k.e() > 0) {
                    scope.f = true
                    val node = scope.i
                    val coordinates = node.w0()
                    // Only when g matches the sentinel tested by m3.k_2.a are the scope's g and h
                    // recomputed from the coordinates; otherwise the values already stored on the
                    // scope are kept.
                    if (m3.k_2.a(scope.g, 9223372034707292159L)) {
                        scope.g = i1.c_2.B(coordinates.A(0L))
                        scope.h = coordinates.t()
                    }
                    node.A0().N.b()
                    val size = coordinates.t()
                    val insetsValues = view.insetsListener.j
                    // The size packs width in the high 32 bits and height in the low 32, so a size
                    // of 0x0000043800000780 gives width 1080 and height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xFFFFFFFFL).toInt()
                    // Every ruler in the shared collection must have an entry in insetsValues,
                    // because the !! throws NullPointerException when g returns null.
                    val rulerIterator = n2.c2_2.b.iterator()
                    while (rulerIterator.hasNext()) {
                        val ruler = rulerIterator.next()
                        val values = insetsValues.g(ruler)!! as n2.d2_2
                        val rulers = ruler as n2.b2_2
                        n2.c2_2.a(scope, rulers.c, values.h, width, height)
                        // The two extra ruler pairs are reported only while the boolean held in
                        // values.b is true; the outer pair is always reported.
                        if (values.b.value as Boolean) {
                            n2.c2_2.a(scope, values.f, values.j, width, height)
                            n2.c2_2.a(scope, values.g, values.k, width, height)
                        }
                        n2.c2_2.a(scope, rulers.d, values.i, width, height)
                    }
                    val rectStates = view.insetsListener.l
                    // Cutout rectangles are matched to rulers by position, so entry i of
                    // rectStates uses ruler i of cutoutRulers and reports its left, top, right and
                    // bottom edges.
                    if (rectStates.i()) {
                        val cutoutRulers = view.insetsListener.m
                        val content = rectStates.a
                        val count = rectStates.b
                        // The loop runs to rectStates.b rather than the backing array's length, so
                        // cutoutRulers needs at least that many entries.
                        for (index in 0 until count) {
                            val rectState: f3_2<Any?> = content[index] as b1.d1_2<Any?>
                            val cutoutRuler = cutoutRulers.get(index) as n2.p_2
                            val value = rectState.value as Rect
                            scope.b(cutoutRuler.b(), value.left)
                            scope.b(cutoutRuler.d(), value.top)
                            scope.b(cutoutRuler.c(), value.right)
                            scope.b(cutoutRuler.a(), value.bottom)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val node = p1 as x2.q_2
                // The argument is used only for its g field, which is handed to the captured
                // object's a.
                return (captured as p.l_2).a(node.g)
            }
            3 -> return k0_2.c(p1 as x2.q_2, captured as Resources)
            // The argument is ignored here; the result depends only on the captured value.
            4 -> { return d.b_2(10, captured as n1_2) }
            5 -> {
                // The compareAndSet lets v(Unit) run at most once for everything sharing o1_2.b,
                // even when several threads call in at the same moment.
                if (o1_2.b.compareAndSet(false, true))
                    (captured as jh.h_2).v(Unit)
                return Unit
            }
            6 -> {
                val drawScope = p1 as y1.d_2
                val owner = captured as p1_2
                // The canvas is fetched before the null check on the block, and a null block means
                // nothing is drawn.
                val canvas = drawScope.i0().g()
                val block = owner.i_3
                if (block != null) {
                    block.invoke(canvas, drawScope.i0().c as z1.b_2)
                }
                return Unit
            }
            7 -> {
                // Any pending value is handed to holder.a and then cleared, so a later call does
                // not deliver it a second time.
                val holder = p1 as f3.n_2
                val pending = holder.b
                if (pending != null) {
                    holder.a(pending)
                    holder.b = null
                }
                val owner = captured as u1_2
                val entries = owner.d
                var index = 0
                val items = entries.f
                val size = entries.h
                // Linear search by equality over the first h items; index ends as -1 when the
                // holder is absent.
                while (true) {
                    if (index < size) {
                        if (items[index] == holder) break
                        index++
                    } else {
                        index = -1
                        break
                    }
                }
                if (index >= 0) {
                    entries.l(index)
                }
                // owner.b runs whenever the count is zero after the removal step, including when
                // the holder was not found and the list was already empty.
                if (entries.h == 0) {
                    (owner.b).invoke()
                }
                return Unit
            }
            8 -> {
                val supertypesHolder = p1 as qg.e_2
                val typeConstructor = captured as qg.f_2

                typeConstructor.d()
                var types: Collection<*> = supertypesHolder.a
                // An empty supertype list is replaced by the constructor's default type, wrapped
                // by w.q_2.x, or by wd.w_2.f when c() returns null.
                if (types.isEmpty()) {
                    val defaultType = typeConstructor.c()
                    val fallback = if (defaultType != null) w.q_2.x(defaultType) else null
                    types = fallback ?: wd.w_2.f
                }

                // g takes a List, so any other collection is first copied into one by wd.p_2.J0.
                val list = if (types is List<*>) {
                    types
                } else {
                    wd.p_2.J0(types)
                }

                // The computed supertypes are written back into the holder rather than returned.
                supertypesHolder.b = typeConstructor.g(list as List<qg.w_2>)
                return Unit
            }
            9 -> {
                val refiner = p1 as rg.f_2
                val constructor = captured as qg.v_2
                val types = constructor.b
                val refined = ArrayList<qg.w_2>(wd.q_2.I(types, 10))

                var changed = false
                // Each member type is refined with A0 in order; with no types, changed stays false
                // and the original constructor is used.
                for (type in types) {
                    refined.add(type.A0(refiner))
                    changed = true
                }
                var result: qg.v_2? = null
                if (changed) {
                    val alternative = constructor.a?.A0(refiner)
                    refined.isEmpty()
                    // Copying into a LinkedHashSet drops duplicates that refinement may produce
                    // while keeping first-seen order; the refined alternative a is carried onto
                    // the new constructor.
                    val set = LinkedHashSet<qg.w_2>(refined)
                    set.hashCode()
                    val created = qg.v_2(set)
                    created.a = alternative
                    result = created
                }
                return (result ?: constructor).b()
            }
            10 -> {
                val key = p1 as qg.n0_2
                val erasure = captured as g9.b_2

                val typeParameter = key.a
                val typeAttr = key.b
                val visited = typeAttr.e
                val erasedType: qg.w_2
                // When the parameter is already in the visited set, recursion stops and erasure.C
                // supplies the default erased type.
                if (visited != null && visited.contains(typeParameter.a())) {
                    erasedType = erasure.C(typeAttr)
                } else {
                    val defaultType = typeParameter.m()

                    val erasedUpperBounds = LinkedHashSet<ze.m0_2>()
                    // se.a_2.r fills erasedUpperBounds, and the LinkedHashSet keeps each bound
                    // once in the order found.
                    se.a_2.r(defaultType, defaultType, erasedUpperBounds, visited)
                    val capacity = wd.b0_2.o(wd.q_2.I(erasedUpperBounds, 10))
                    // The map starts with capacity 16 at least, or more when there are many
                    // bounds.
                    val map = LinkedHashMap<Any?, qg.o0_2>(if (capacity < 16) 16 else capacity)

                    for (erasedUpperBound in erasedUpperBounds) {
                        val argument: qg.o0_2
                        // A bound already visited gets a projection from qg.w0.k; otherwise its
                        // argument is computed recursively with typeParameter added to the visited
                        // set, by extending the existing set or by starting a single-element one.
                        if (visited != null && visited.contains(erasedUpperBound)) {
                            argument = qg.w0.k(erasedUpperBound, typeAttr)
                        } else {
                            val visitedSet = typeAttr.e
                            argument = d9.f_2.e(
                                erasedUpperBound, typeAttr, erasure,
                                erasure.D(
                                    erasedUpperBound,
                                    of.a_2.a(
                                        typeAttr, 0, false,
                                        if (visitedSet != null) wd.f0_2.x(visitedSet, typeParameter) else w.p0_2.p(typeParameter),
                                        null, 47
                                    )
                                )
                            )
                        }
                        // Arguments are keyed by each bound's p(), which the substitutor below
                        // looks up.
                        map.put(erasedUpperBound.p(), argument)
                    }

                    val substitutor = qg.u0(qg.g0_2(1, map))
                    val upperBounds = typeParameter.upperBounds
                    val bounds = erasure.U(substitutor, upperBounds, typeAttr)

                    // A non-empty result must hold exactly one bound, so two or more throws
                    // IllegalArgumentException; an empty result falls back to erasure.C.
                    if (!bounds.f.isEmpty()) {
                        if (bounds.f.n != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        erasedType = wd.p_2.y0(bounds) as qg.w_2
                    } else {
                        erasedType = erasure.C(typeAttr)
                    }
                }
                return erasedType
            }
            // Plain equality with the captured value, so a null argument matches only a null
            // capture.
            11 -> { return p1 == captured }
            12 -> {
                val color = p1 as s.o_2
                // Clamps b and a into 0 to 1 and c and d into -0.5 to 0.5; for example c = 0.7
                // becomes 0.5 and b = -0.2 becomes 0.0, before the color is built in x1.e_2.x and
                // converted to the captured space.
                val clampedB = color.b.let { if (it < 0.0f) 0.0f else if (it > 1.0f) 1.0f else it }
                val clampedC = color.c.let { if (it < -0.5f) -0.5f else if (it > 0.5f) 0.5f else it }
                val clampedD = color.d.let { if (it < -0.5f) -0.5f else if (it > 0.5f) 0.5f else it }
                val clampedA = color.a.let { if (it < 0.0f) 0.0f else if (it > 1.0f) 1.0f else it }

                val packed = w1.v_2.b(
                    w1.c0_2.b(clampedB, clampedC, clampedD, clampedA, x1.e_2.x),
                    captured as x1.c_2
                )
                return w1.v_2(packed)
            }
            // True when the argument differs from the current value held in d.
            13 -> { return p1 != (captured as s.q1_2).d.value }
            // The captured state's current value must be a Number, and it is converted to Float
            // before being passed to d.
            14 -> {
                (p1 as w1.o0_2).d(((captured as f3_2<Any?>).value as Number).toFloat())
                return Unit
            }
            15 -> {
                val typeInfo = p1 as rf.a_2
                val annotations = typeInfo.b
                val type = typeInfo.a
                val enhancement = captured as rf.n_2

                // When enhancement.e is set and the type's flexible form is an of.f_2, the branch
                // returns null and produces no entries.
                if (enhancement.e) {
                    val flexibleType = if (type != null) rg.g_2.g(type) else null
                    val rawType = if (flexibleType != null && flexibleType is of.f_2) flexibleType else null
                    if (rawType != null) {
                        return null
                    }
                }

                var result: ArrayList<rf.a_2>? = null
                if (type != null) {
                    // The simple type comes from h(type), then from N of the flexible form, and
                    // finally from h(type)!!, which throws NullPointerException if it is still
                    // null.
                    var simpleType = rg.g_2.h(type)
                    if (simpleType == null) {
                        val flexible = rg.g_2.g(type)
                        if (flexible != null) {
                            simpleType = rg.g_2.N(flexible)
                            if (simpleType == null) {
                                simpleType = rg.g_2.h(type)!!
                            }
                        } else {
                            simpleType = rg.g_2.h(type)!!
                        }
                    }
                    val constructor = rg.g_2.W(simpleType)
                    if (constructor != null) {
                        val parameters = constructor.parameters
                        // Only qg.w_2 instances are accepted, and anything else throws
                        // IllegalArgumentException naming the type and its class.
                        if (type !is qg.w_2) {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ")
                            val message = r3.a_2.o(kotlin.jvm.internal.x.a, type.javaClass, builder)
                            throw IllegalArgumentException(message.toString())
                        }
                        val arguments = type.w0()
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        // Parameters and arguments are paired by position and stop at the shorter
                        // list, so 2 parameters with 3 arguments give 2 entries.
                        val list = ArrayList<rf.a_2>(Math.min(wd.q_2.I(parameters, 10), wd.q_2.I(arguments, 10)))
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val parameter = parameterIterator.next()
                            val typeProjection = argumentIterator.next() as qg.o0_2
                            val typeParameter = parameter as ze.m0_2
                            val entry: rf.a_2
                            // Projections matched by K get an entry with no type and only the
                            // outer annotations; the rest merge the outer annotations with the
                            // argument type's own through q.b.
                            if (rg.g_2.K(typeProjection)) {
                                entry = rf.a_2(null, annotations, typeParameter)
                            } else {
                                val argumentType = rg.g_2.r(typeProjection)
                                entry = rf.a_2(
                                    argumentType,
                                    (enhancement.c.f as mf.a_2).q.b(annotations, argumentType.annotations),
                                    typeParameter
                                )
                            }
                            list.add(entry)
                        }
                        result = list
                    }
                }
                // Null when the type is null or has no constructor from W.
                return result
            }
            16 -> {
                val descriptor: ze.b_2 = p1 as ze.c_2
                // The captured object's k selects the position in M(), and that element's type is
                // returned.
                return (descriptor.M()[(captured as cf.v0).k] as cf.w0).type
            }
            17 -> {
                val node = p1 as s1.f_2
                // Nodes whose f.s_3 is false prune their subtree. Otherwise the child u is checked
                // by a fresh dispatcher with the same capture, and its subtree is walked by A only
                // when that check returns ContinueTraversal; u and t are cleared afterwards.
                if (!node.f.s_3) return p2.a2_2.SkipSubtreeAndContinueTraversal
                val child = node.u
                if (child != null) {
                    val visitor = LambdaDispatch(17, captured as s.f2_2)
                    if (visitor.invoke(child) == p2.a2_2.ContinueTraversal) {
                        p2.l_2.A(child, visitor)
                    }
                }
                node.u = null
                node.t = null
                return p2.a2_2.ContinueTraversal
            }
            18 -> {
                val kotlinClass = p1 as ef.c_2
                val annotationLoader = captured as j8.q_2
                // propertyConstants and defaultValues are never filled in this branch and are
                // returned empty.
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val defaultValues = HashMap<Any?, Any?>()

                val memberVisitor = sf.c_2()
                memberVisitor.f = annotationLoader
                memberVisitor.g = memberAnnotations

                val klass = kotlinClass.a
                for (method in klass.declaredMethods) {
                    // The descriptor is "(" plus each parameter type's descriptor, then ")" and
                    // the return type's descriptor.
                    val name = zf.f_2.e(method.name)
                    val builder = java.lang.StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(ff.d_2.b(parameterType))
                    }
                    val desc = builder.append(")").append(ff.d_2.b(method.returnType)).toString()
                    val methodVisitor = memberVisitor.i(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        me.a_2.R(methodVisitor, annotation)
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    val length = parameterAnnotations.size
                    for (index in 0 until length) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = i.c_2.v(i.c_2.u(annotation))
                            val argumentVisitor = methodVisitor.N(index, ff.d_2.a(annotationClass), ef.a_2(annotation))
                            if (argumentVisitor != null) {
                                me.a_2.S(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // c() closes each method visitor after its method and parameter annotations
                    // are reported.
                    methodVisitor.c()
                }
                for (constructor in klass.declaredConstructors) {
                    val name = zf.h_2.e
                    val builder = java.lang.StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(ff.d_2.b(parameterType))
                    }
                    // Constructors always get a void return in their descriptor.
                    val desc = builder.append(")V").toString()
                    val methodVisitor = memberVisitor.i(name, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        me.a_2.R(methodVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.size != 0) {
                        // Annotations may be missing for leading synthetic parameters.
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        // For example, 3 parameter types and 2 annotation arrays give a shift of
                        // 1, so annotation array 0 is reported against parameter 1.
                        val length = parameterAnnotations.size
                        for (index in 0 until length) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = i.c_2.v(i.c_2.u(annotation))
                                val argumentVisitor = methodVisitor.N(
                                    index + shift,
                                    ff.d_2.a(annotationClass),
                                    ef.a_2(annotation)
                                )
                                if (argumentVisitor != null) {
                                    me.a_2.S(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.c()
                }
                for (field in klass.declaredFields) {
                    val name = zf.f_2.e(field.name)
                    val desc = ff.d_2.b(field.type)
                    // The field signature is the name's b() joined to the type descriptor with
                    // "#".
                    val signature = sf.q_2(name.b() + "#" + desc)
                    val fieldAnnotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = i.c_2.v(i.c_2.u(annotation))
                        val classId = ff.d_2.a(annotationClass)
                        val source = ef.a_2(annotation)
                        // Field annotations go straight to the loader's x, which collects them
                        // into fieldAnnotations; a field is stored under its signature only if it
                        // has at least one.
                        val argumentVisitor = (memberVisitor.f as j8.q_2).x(classId, source, fieldAnnotations)
                        if (argumentVisitor != null) {
                            me.a_2.S(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    if (!fieldAnnotations.isEmpty()) {
                        (memberVisitor.g as HashMap<Any?, Any?>).put(signature, fieldAnnotations)
                    }
                }
                return sf.a_2(memberAnnotations, propertyConstants, defaultValues)
            }
            19 -> {
                val layerScope = p1 as w1.o0_2
                val params = captured as t1.o_2
                val scale = params.a
                // The scale multiplies the layer's current a() value instead of replacing it.
                layerScope.n(layerScope.a() * scale)
                layerScope.p(params.b)
                layerScope.f(params.c)
                layerScope.e(params.d)
                layerScope.t(params.e)
                return Unit
            }
            20 -> {
                val layerScope = p1 as w1.o0_2
                val layer = captured as w1.s0_2
                layerScope.j(layer.t)
                layerScope.k(layer.u)
                layerScope.d(layer.v)
                layerScope.y(0.0f)
                layerScope.n(layer.w)
                val newX = layer.x_2
                // x, y and the mode are assigned directly, and a separate bit is ORed into f only
                // when the new value differs; the other properties go through setters.
                if (layerScope.n != newX) {
                    layerScope.f = layerScope.f or 0x400
                    layerScope.n = newX
                }
                val newY = layer.y
                if (layerScope.o != newY) {
                    layerScope.f = layerScope.f or 0x800
                    layerScope.o = newY
                }
                layerScope.x(layer.z)
                layerScope.p(layer.A)
                layerScope.f(layer.B)
                layerScope.i(null)
                layerScope.e(layer.C)
                layerScope.t(layer.D)
                layerScope.h(0)
                val newMode = layer.E
                if (layerScope.x != newMode) {
                    layerScope.f = layerScope.f or 0x80000
                    layerScope.x = newMode
                }
                return Unit
            }
            21 -> {
                // The signal is cancelled only when a throwable arrives; a null completion does
                // nothing.
                if (p1 as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            22 -> {
                p1 as String
                // The argument must be a String but is otherwise unused; the counter's value
                // before incrementing is returned, so calls yield 0, 1, 2 and so on.
                return ((captured as g9.b_2).g as AtomicInteger).getAndIncrement()
            }
            23 -> {
                x2.w_2.d(p1 as x2.y_2, (captured as x2.i_2).a)
                return Unit
            }
            // Appends the captured function's result, cast to Float, to the list and always
            // returns true.
            24 -> {
                (p1 as MutableList<Float>).add((captured as e0.w0).invoke() as Float)
                return true
            }
            else -> {
                val drawScope = p1 as y1.d_2
                val layer = captured as z1.b_2
                val clipPath = layer.l
                // Clipping applies only when n and w are set and a clip path exists. The finally
                // block restores the saved state even when drawing throws.
                if (layer.n && layer.w && clipPath != null) {
                    val context = drawScope.i0()
                    val previousSize = context.h()
                    context.g().f()
                    try {
                        ((context.b as s.f2_2).g as n6.b_2).g().e(clipPath)
                        layer.c(drawScope)
                    } finally {
                        r3.a_2.x(context, previousSize)
                    }
                } else {
                    layer.c(drawScope)
                }
                return Unit
            }
        }
    }
}
