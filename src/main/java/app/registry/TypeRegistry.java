/*
 * At class load, builds an insertion-ordered set of b_2.j results for six y_2 constants, plus a
 * separate defaultType from y_2.g. Equal results from b_2.j collapse in the LinkedHashSet, so
 * types may hold fewer than six entries.
 */
package app.registry;

import java.util.Iterator;
import java.util.LinkedHashSet;

import jf.y_2;

import app.ads.q_2;

import zf.b_2;
import zf.c_2;

public abstract class TypeRegistry {
    public static final LinkedHashSet types;
    public static final b_2 defaultType;

    static {
        c_2[] settings = {y_2.a, y_2.h, y_2.i, y_2.c, y_2.d, y_2.f};
        Iterable iter = q_2.y(settings);
        LinkedHashSet set = new LinkedHashSet();
        Iterator iterator = iter.iterator();
        while (iterator.hasNext()) {
            c_2 items = (c_2) iterator.next();
            set.add(b_2.j(items));
        }
        types = set;
        defaultType = b_2.j(y_2.g);
    }
}
