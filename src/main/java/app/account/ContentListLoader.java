/*
 * Loads one page of a catalog list from the player API as a coroutine body. It builds the URL from
 * the stored credentials, category and kind, then runs the HTTP call and streams the JSON array
 * item by item through XtreamClient.parseStream. Null items and repeated ids are dropped, and only
 * the window starting at offset with at most limit items is kept. A missing URL, an unsuccessful
 * status or an absent body each give an empty page with hasMore false.
 */
package app.account;

import android.util.JsonReader;

import be.SuspendLambda;

import com.alsario.tvv3.domain.model.ContentType;

import bh.Charsets;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import ke.Function2;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import result.Unit;

import wd.EmptyList;

import zd.Continuation;

public final class ContentListLoader extends SuspendLambda implements Function2 {
   public final XtreamClient client;
   public final ContentType contentType;
   public final String kind;
   public final int limit;
   public final int offset;
   public final String category;
   public final XuiCredentials source;

   public ContentListLoader(XtreamClient client, XuiCredentials source, String category, String kind, ContentType contentType, int offset, int limit, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.source = source;
      this.category = category;
      this.kind = kind;
      this.contentType = contentType;
      this.offset = offset;
      this.limit = limit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; every captured request parameter is copied, so each run
      // gets a fresh instance bound to the new completion.
      return new ContentListLoader(this.client, this.source, this.category, this.kind, this.contentType, this.offset, this.limit, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ContentListLoader)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         sb.f_2.A(result);
         String url = XtreamClient.buildPlayerApiUrl(this.source, this.category, this.kind);
         EmptyList empty = EmptyList.INSTANCE;
         boolean hasMore = false;
         if (url == null) {
            return new CatalogPage(empty, false);
         }

         Request request = new Request.Builder().url(url).header("User-Agent", "IPTV Smarters/4.0").build();
         XtreamClient client = this.client;
         // execute blocks until the response arrives; an IOException it throws reaches the outer
         // catch and leaves through rethrow unwrapped.
         Response response = client.httpClient.newCall(request).execute();
         ContentType contentType = this.contentType;
         CatalogPage page;
         try {
            if (!response.isSuccessful()) {
               page = new CatalogPage(empty, false);
            } else {
               ResponseBody body = response.body();
               if (body == null) {
                  page = new CatalogPage(empty, false);
               } else {
                  JsonReader reader = new JsonReader(new InputStreamReader(body.byteStream(), Charsets.UTF_8));
                  try {
                     ArrayList list = new ArrayList<>();
                     Set seen = new LinkedHashSet<>();
                     reader.beginArray();
                     // index counts only parsed, unique items, so offset is measured after null
                     // and duplicate filtering.
                     int index = 0;
                     while (reader.hasNext()) {
                        CatalogItem item = XtreamClient.parseStream(client, reader, contentType);
                        // skip unparsable entries and duplicates
                        if (item == null || !seen.add(item.id)) {
                           continue;
                        }

                        // With offset 2 and limit 2 over unique items A to E, A and B are counted
                        // and skipped and C and D are added. E then finds the page full, sets
                        // hasMore and stops reading.
                        if (index >= this.offset && list.size() < this.limit) {
                           list.add(item);
                        } else if (index >= this.offset) {
                           // page is full and more items follow
                           hasMore = true;
                           break;
                        }

                        index++;
                     }

                     page = new CatalogPage(list, hasMore);
                  } catch (Throwable failure) {
                     a.a_2.t(reader, failure);
                     throw failure;
                  }

                  reader.close();
               }
            }
         } catch (Throwable failure) {
            a.a_2.t(response, failure);
            throw failure;
         }

         // page is assigned on every branch above, so the response is closed before any page is
         // returned.
         response.close();
         return page;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
