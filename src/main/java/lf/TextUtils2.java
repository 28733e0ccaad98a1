/*
 * Static helpers that keep call sites short. Each hash helper does one add-then-multiply step, so
 * calling them in field order, as LayoutPrefs.hashCode does with 31, builds a combined hash. The
 * StringBuilder helpers append to the builder they are given, so the caller's builder is changed.
 * They return either its full text or the builder itself for further appends.
 */
package lf;

import ag.NoWhenBranchException;

import b9.Binding;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import m2.Checks;

import okio.Path;

/**
 * Shared small helpers: hash-combining steps, StringBuilder append chains,
 * JSON and composer writes, and switches over int-coded kinds.
 */
public abstract class TextUtils2 {
    /** Returns false for 1 and 2, true for 3 and 4; any other value throws. */
    public static boolean isOutOfRange(int i) {
        // The throw null raises a NullPointerException, for example for 0 or 5.
        if (i != 1 && i != 2) {
            if (i != 3) {
                if (i != 4) {
                    throw null;
                }
                return true;
            }

            return true;
        }

        return false;
    }

    public static float lerp(float expr, float constraint, float animation, float size) {
        // For example, (5 - 2) * 0.5 + 1 = 2.5.
        return (expr - constraint) * animation + size;
    }

    public static int hashFloat(float value, int hash, int mult) {
        // The value's hash is added before the multiply, so chained calls weight earlier fields by
        // higher powers of mult.
        return (hash + Float.hashCode(value)) * mult;
    }

    /**
     * Unlike hashFloat and hashObject, this takes the running hash first and the value last.
     */
    public static int hashLong(int hash, int mult, long value) {
        return (hash + Long.hashCode(value)) * mult;
    }

    public static int hashBoolean(int hash, int mult, boolean value) {
        return (hash + Boolean.hashCode(value)) * mult;
    }

    public static int hashObject(p5.c_2 value, int hash, int mult) {
        // value must not be null, because hashCode is called on it.
        return (hash + value.hashCode()) * mult;
    }

    public static NoWhenBranchException createChecked(String message) {
        // The message goes only to Checks.check. The new exception carries no message and is
        // returned, not thrown.
        Checks.check(message);
        return new NoWhenBranchException();
    }

    public static String concat(String prefix, String sectionCount) {
        return prefix + sectionCount;
    }

    public static String concatWithFlag(String kind, String typeName, boolean exhaustive) {
        // The boolean is placed between kind and typeName as text; for example, ("a", "b", true)
        // gives "atrueb".
        return new StringBuilder(kind).append(exhaustive).append(typeName).toString();
    }

    public static String appendFloat(StringBuilder builder, float value, char separator) {
        // This returns the builder's whole text, not just the appended part; for example, a
        // builder holding "x=" with 3 and ';' gives "x=3;".
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static String appendInt(StringBuilder builder, int value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendPath(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }

    public static StringBuilder startWithLong(long value, String firstWord, String restOfSentence) {
        // These return the builder instead of a String so callers can keep appending.
        return new StringBuilder(firstWord).append(value).append(restOfSentence);
    }

    public static StringBuilder startWithLongAndTwo(long value, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(value).append(middle).append(suffix);
    }

    public static StringBuilder startWithIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static HashMap mapOf(Class type, Binding binding) {
        HashMap map = new HashMap();
        // Returns a mutable map holding one entry.
        map.put(type, binding);
        return map;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copying first means later changes to map don't show through the returned view.
        return Collections.unmodifiableMap( new HashMap(map));
    }

    public static void writeLongField(long value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws java.io.IOException {
        // The value is written before the name, so fieldName labels the next value the caller
        // writes.
        adapter.toJson(writer, value);
        writer.name(fieldName);
    }

    public static void writeFlags(b1.u_2 writer, boolean f1, boolean f2,  boolean f3) {
        writer.p(f1);
        writer.p(f2);
        writer.p(f3);
    }

    public static void appendWithFlag(StringBuilder target, String name, String ns, boolean isLast, String ext) {
        // Appends in parameter order; the boolean appears as "true" or "false" between ns and ext.
        target.append( name);
        target.append( ns);
        target.append( isLast);
        target.append( ext);
    }

    public static void appendFlagsFirst(StringBuilder target, boolean isFirst, String ext, String ns, String name) {
        // Here the boolean comes first, followed by the strings in parameter order.
        target.append( isFirst);
        target.append( ext);
        target.append( ns);
        target.append( name);
    }

    public static void appendFlagsMiddle(StringBuilder target, boolean end, String start, boolean yesNo, String s) {
        // Appends the two booleans and two strings alternately, in parameter order.
        target.append( end);
        target.append( start);
        target.append( yesNo);
        target.append( s);
    }

    public static String varianceName(int variance) {
        // Values other than 1, 2 or 3 give the four-letter text "null", not a null reference.
        if (variance == 1) {
            return "INVARIANT";
        } else if (variance == 2) {
            return "IN_VARIANCE";
        } else {
            return variance == 3 ? "OUT_VARIANCE" : "null";
        }
    }
}
