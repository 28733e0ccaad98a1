/*
 * Packs several click actions into one class, choosing among them by kind, with field1 and field2
 * holding a handler and its argument. Kinds 0 to 9 forward a stored value to a ValueCallback or
 * write to a Compose MutableState. The two-argument constructor sets kind 10, which falls to the
 * default branch. That branch reads frames from a FrameReader until the peer stops or an error
 * occurs, and then closes the FrameConnection. Every branch returns NoValue.INSTANCE.
 */
package com.selvemex.tv.presentation.screens.home;

import androidx.compose.runtime.MutableState;

import app.i18n.LanguageManager;
import com.selvemex.tv.domain.model.AudioTrack;
import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.domain.model.DeviceInfo;
import com.selvemex.tv.domain.model.Episode;
import com.selvemex.tv.domain.model.EpisodeDetails;
import com.selvemex.tv.domain.model.SubtitleOption;
import com.selvemex.tv.domain.model.VideoTrack;
import com.selvemex.tv.domain.model.WatchHistoryItem;
import com.selvemex.tv.presentation.components.livetv.NavigationSection;

import framing.FrameConnection;
import framing.FrameReader;
import iohelpers.QuietCloser;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import results.NoValue;

public final class HomeActionCallback implements callbacks.ClickAction {
   public final int kind;

   /**
    * Usually holds the ValueCallback, or the stream for kind 4 and the first MutableState for kind
    * 5. For kind 10 it holds the FrameReader.
    */
   public final Object field1;

   /**
    * Usually holds the value passed along. For kind 10 it holds the FrameConnection.
    */
   public final Object field2;

   public HomeActionCallback(int kind, Object field1, Object field2) {
      this.kind = kind;
      this.field1 = field1;
      this.field2 = field2;
   }

   /**
    * Stores the reader in field1 and the connection in field2, which is the reverse of the
    * argument order and is the layout the default branch casts back from.
    */
   public HomeActionCallback(FrameConnection connection, FrameReader reader) {
      this.kind = 10;
      this.field2 = connection;
      this.field1 = reader;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((callbacks.ValueCallback)this.field1).invoke((WatchHistoryItem)this.field2);
         return NoValue.INSTANCE;
      case 1:
         // The id is converted with toString, so the callback receives a String rather than the id
         // object.
         String episodeId = ((EpisodeDetails)this.field2).getId().toString();
         ((callbacks.ValueCallback)this.field1).invoke(episodeId);
         return NoValue.INSTANCE;
      case 2:
         ((callbacks.ValueCallback)this.field1).invoke((Episode)this.field2);
         return NoValue.INSTANCE;
      case 3:
         ((callbacks.ValueCallback)this.field1).invoke((DeviceInfo)this.field2);
         return NoValue.INSTANCE;
      case 4:
         MutableState state = (MutableState)this.field2;
         ContentStream stream = (ContentStream)this.field1;
         // Replaces the state's value with this stream, so anything reading that state sees the
         // new stream.
         state.setValue(stream);
         return NoValue.INSTANCE;
      case 5:
         ((MutableState)this.field1).setValue(NavigationSection.EPG_OVERLAY);
         ((MutableState)this.field2).setValue(false);
         return NoValue.INSTANCE;
      case 6:
         ((callbacks.ValueCallback)this.field1).invoke((AudioTrack)this.field2);
         return NoValue.INSTANCE;
      case 7:
         ((callbacks.ValueCallback)this.field1).invoke((VideoTrack)this.field2);
         return NoValue.INSTANCE;
      case 8:
         ((callbacks.ValueCallback)this.field1).invoke((SubtitleOption)this.field2);
         return NoValue.INSTANCE;
      case 9:
         // Only the language code string is forwarded, not the Language object.
         String code = ((LanguageManager.Language)this.field2).code;
         ((callbacks.ValueCallback)this.field1).invoke(code);
         return NoValue.INSTANCE;
      default:
         // Reads frames until the peer stops, then closes the connection with codes matching how reading ended.
         FrameConnection connection = (FrameConnection)this.field2;
         FrameReader reader = (FrameReader)this.field1;
         // Both codes start as INTERNAL_ERROR. An unchecked exception that escapes the try still
         // reaches closeWith in the finally block with these starting values.
         ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
         ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
         IOException failure = null;

         try {
            // The first read passes true and must succeed. If it returns false, the thrown
            // IOException is caught and both codes become PROTOCOL_ERROR.
            if (!reader.readFrame(true, this)) {
               throw new IOException("Required SETTINGS preface not received");
            }

            // Each later frame is read with false until readFrame returns false. That counts as a
            // normal end, giving NO_ERROR for the connection and CANCEL for streams.
            while(reader.readFrame(false, this)) {
               ;
            }

            connectionCode = ErrorCode.NO_ERROR;
            streamCode = ErrorCode.CANCEL;
         } catch (IOException e) {
            failure = e;
            connectionCode = ErrorCode.PROTOCOL_ERROR;
            streamCode = ErrorCode.PROTOCOL_ERROR;
         } finally {
            // Runs on every exit path. The connection is closed with the chosen codes and the
            // failure, if any, before the reader goes through closeQuietly.
            connection.closeWith(connectionCode, streamCode, failure);
            QuietCloser.closeQuietly(reader);
         }

         return NoValue.INSTANCE;
      }
   }
}
