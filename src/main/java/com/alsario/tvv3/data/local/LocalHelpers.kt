/*
 * Gathers stateless static helpers that work only on their arguments: FIPS checks, StringBuilder
 * concatenation, JSON writes that follow a value with the next property name, null-parameter
 * checks and parsing of SVG name strings. Several helpers return the builder's full text after
 * appending. Callers therefore get any earlier contents of the builder back in the result. The two
 * parsers map names to ordinals that start at 1.
 */
package com.alsario.tvv3.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import org.xml.sax.Attributes

object LocalHelpers {
    /**
     * True unless only FIPS-approved primitives may be used.
     */
    @JvmStatic
    fun isNotFipsBuild(ordinal: Int): Boolean {
        return !g8.a_2.a()
    }

    /**
     * True unless FIPS-only mode is on and Conscrypt is missing or is not a FIPS build.
     */
    @JvmStatic
    fun isFipsCompliant(ordinal: Int): Boolean {
        // With FIPS-only mode off, the check is skipped and true is returned without touching
        // Conscrypt.
        if (g8.a_2.a()) {
            var isFips = false
            try {
                // Conscrypt is reached by reflection, so this works whether or not it is on the
                // classpath; a missing class or method, or a null or non-Boolean result, all land
                // in the catch and leave isFips false.
                val providerClazz = Class.forName("org.conscrypt.Conscrypt")
                val method = providerClazz.getMethod("isBoringSslFIPSBuild")
                // The method is static, hence the null receiver.
                isFips = method.invoke(null) as Boolean
            } catch (ignored: Exception) {
                g8.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.")
            }
            if (!isFips) {
                return false
            }
        }
        return true
    }

    /**
     * Ordinal of the attribute kind named by the attribute at [index].
     */
    @JvmStatic
    fun forAttribute(attributes: Attributes, index: Int): Int =
        k6.h2_2.a(attributes.getLocalName(index)).ordinal

    @JvmStatic
    fun beginNamedValue(key: Int, composer: b1.u_2, flag: Boolean): ag.k0_2 {
        composer.d0(key)
        composer.p(flag)
        return ag.k0_2()
    }

    /** Element [offset] places from the end of [list]. */
    @JvmStatic
    fun elementFromEnd(offset: Int, list: ArrayList<*>): Any? {
        // Offset 1 returns the last element, so size 3 and offset 1 read index 2; offset 0, or one
        // above size, is out of bounds and throws.
        return list[list.size - offset]
    }

    @JvmStatic
    fun joinWithInts(first: Int, second: Int, prefix: String, separator: String): String {
        // For example, (3, 4, "v", ".") gives "v3.4".
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    /** Returns [text], built in a buffer of the given initial capacity. */
    @JvmStatic
    fun withCapacity(capacity: Int, text: String): String {
        return StringBuilder(capacity).append(text).toString()
    }

    @JvmStatic
    fun appendCanonicalName(type: Class<*>, builder: StringBuilder): String {
        // canonicalName is null for local and anonymous classes, and append then writes the text
        // "null".
        builder.append(type.canonicalName)
        return builder.toString()
    }

    @JvmStatic
    fun concatWithInt(text: String, value: Int): String {
        return StringBuilder(text).append(value).toString()
    }

    @JvmStatic
    fun appendAllToString(
        sb: StringBuilder,
        string0: String,
        string1: String,
        string2: String,
        string3: String
    ): String {
        // Returns the builder's whole text, including anything it held before this call, and
        // leaves the four strings appended to it.
        sb.append(string0)
        sb.append(string1)
        sb.append(string2)
        sb.append(string3)
        return sb.toString()
    }

    @JvmStatic
    fun appendBoolAndString(
        baos: StringBuilder,
        z: Boolean,
        x5: String
    ): String {
        // The Boolean is written as "true" or "false" ahead of the suffix.
        baos.append(z)
        baos.append(x5)
        return baos.toString()
    }

    @JvmStatic
    fun builderOf(
        string0: String,
        string1: String,
        string2: String
    ): StringBuilder {
        return StringBuilder(string0).append(string1).append(string2)
    }

    @JvmStatic
    fun createAndRegister(composer: b1.u_2): u1.x {
        val value = u1.x()
        composer.o0(value)
        return value
    }

    @JvmStatic
    fun checkAll(
        t: Int,
        a: Int,
        b: Int,
        c: Int,
        d: Int
    ) {
        h2.c_2.a(t)
        h2.c_2.a(a)
        h2.c_2.a(b)
        h2.c_2.a(c)
        h2.c_2.a(d)
    }

    @JvmStatic
    fun writeIntAndName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        // The value is written before the next property name is opened, so the caller must follow
        // with that property's value to keep the JSON well-formed.
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /** Throws a parameter-is-null exception for [name] when [state] is 0. */
    @JvmStatic
    fun throwIfNullParam(state: Int, name: String) {
        // Any non-zero state passes; only exactly 0 throws.
        if (state == 0) {
            val e = NullPointerException(kotlin.jvm.internal.k_2.i(name))
            kotlin.jvm.internal.k_2.l(e, kotlin.jvm.internal.k_2::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun requireNull(value: Any?) {
        // Passes only on null; any non-null value throws a ClassCastException with no message.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun appendAll(
        sb: StringBuilder,
        string0: String,
        string1: String,
        string2: String,
        string3: String
    ) {
        // Same appends as appendAllToString but returns nothing, so callers read the builder
        // themselves.
        sb.append(string0)
        sb.append(string1)
        sb.append(string2)
        sb.append(string3)
    }

    @JvmStatic
    fun appendAndLog(
        builder: StringBuilder,
        text: String,
        target: jc.x4_2,
        tag: String
    ) {
        builder.append(text)
        // The logged message is the builder's full contents after the append, not just text.
        jc.r_2.O(target, tag, builder.toString())
    }

    @JvmStatic
    fun appendLists(
        baos: StringBuilder,
        list0: List<*>,
        x5: String,
        list1: List<*>,
        string: String
    ) {
        // Lists are appended through their string form, for example "[1, 2]".
        baos.append(list0)
        baos.append(x5)
        baos.append(list1)
        baos.append(string)
    }

    @JvmStatic
    fun writeBooleanAndName(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /** Throws "[name] must not be null" when [state] is 0. */
    @JvmStatic
    fun throwMustNotBeNull(state: Int, name: String) {
        if (state == 0) {
            val e = NullPointerException(lf.e_2.h(name, " must not be null"))
            kotlin.jvm.internal.k_2.l(e, kotlin.jvm.internal.k_2::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun parseGradientSpread(z: String?): Int {
        // Matching is case-sensitive with ordinals from 1: "pad" gives 1 and "repeat" gives 3,
        // while "Pad" throws IllegalArgumentException naming it.
        return when (z) {
            null -> throw NullPointerException("Name is null")
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$z")
        }
    }

    @JvmStatic
    fun parseUnit(z: String?): Int {
        // Units map in fixed order from "px" as 1 to "percent" as 9; an unknown name such as "%"
        // throws IllegalArgumentException, and null throws NullPointerException.
        return when (z) {
            null -> throw NullPointerException("Name is null")
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$z")
        }
    }
}
