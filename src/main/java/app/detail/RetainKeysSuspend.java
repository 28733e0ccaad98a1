/*
 * Coroutine bodies that prune a map of per-item state so that only entries whose keys match the
 * current list survive. invoke creates a fresh copy through create and runs invokeSuspend
 * immediately; no branch suspends, so the pruning is done when Unit is returned. Kinds 0 and 1 key
 * entries by MetaPreview id. Any other kind rebuilds the composite keys used for catalog rows and
 * collection folders. Removal goes through map.keySet().retainAll, which deletes the dropped
 * entries from the map itself.
 */
package app.detail;

import com.alsario.tvv3.domain.model.MetaPreview;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.codec.CodecUtils;
import app.home.CatalogRoute;
import app.home.CollectionFolderItem;
import app.home.ContentItem;
import app.text.StringAppender;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RetainKeysSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    /**
     * The element type depends on kind: MetaPreview for kinds 0 and 1, CatalogRoute for the rest.
     * A wrong type fails with ClassCastException.
     */
    public final List items;

    /**
     * Mutated in place: the caller's map loses entries, and this code never adds any.
     */
    public final Map states;

    public RetainKeysSuspend(List items, Map states, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.items = items;
        this.states = states;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (this.kind) {
            case 0:
                return ((RetainKeysSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RetainKeysSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RetainKeysSuspend) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new RetainKeysSuspend(this.items, this.states, continuation, 0);
            case 1:
                return new RetainKeysSuspend(this.items, this.states, continuation, 1);
            default:
                return new RetainKeysSuspend(this.items, this.states, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Map map = this.states;
        List list = this.items;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Duplicate ids collapse in the set, and an empty items list empties the map.
                Collection ids = new LinkedHashSet();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ids.add(((MetaPreview) iterator.next()).getId());
                }
                map.keySet().retainAll(ids);
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                Collection ids = new LinkedHashSet();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ids.add(((MetaPreview) iterator.next()).getId());
                }
                map.keySet().retainAll(ids);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // keys gathers the keys that should survive. counts records, for each pair of row
                // id and item id, how many times that pair has been seen so far.
                Collection keys = new LinkedHashSet();
                LinkedHashMap counts = new LinkedHashMap();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    CatalogRoute catalogRoute = (CatalogRoute) iterator.next();
                    boolean isContent = catalogRoute instanceof ContentItem;
                    if (isContent) {
                        ContentItem contentItem = (ContentItem) catalogRoute;
                        MetaPreview preview = contentItem.preview;
                        String rowId = contentItem.rowId;
                        // The row id and item id joined with "|" identify a pair. Its running
                        // count is appended to the key so repeated items in one row get distinct
                        // keys; for example, preview m appearing twice in row r gives
                        // content_r_m_0 and content_r_m_1.
                        String countKey = CodecUtils.concatThree(rowId, "|", preview.getId());
                        int intValue = ((Number) counts.getOrDefault(countKey, new Integer(0))).intValue();
                        counts.put(countKey, new Integer(intValue + 1));
                        keys.add(StringAppender.builderOf("content_", rowId, "_", preview.getId(), "_").append(intValue).toString());
                    } else if (catalogRoute instanceof CollectionFolderItem) {
                        CollectionFolderItem folderItem = (CollectionFolderItem) catalogRoute;
                        StringBuilder folderKey = new StringBuilder();
                        folderKey.append("col_folder_");
                        folderKey.append(folderItem.folderId);
                        folderKey.append("_");
                        folderKey.append(folderItem.item.getId());
                        keys.add(folderKey.toString());
                    }
                }
                // Routes of any other type add no key, so their entries are removed along with
                // stale ones.
                map.keySet().retainAll(keys);
                return unit;
            }
        }
    }
}
