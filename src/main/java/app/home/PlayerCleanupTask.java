/*
 * Runs one of three deferred actions when a() is called, and kind picks which one. Kind 0 and the
 * default read two values from the main grid state and one value per row state, collect the row
 * values into a map keyed like rowStates, and pass them with the focused row and column to
 * callback.n. Kind 1 detaches a lifecycle observer and a player listener, then stops and releases
 * the ExoPlayer. A shared AtomicBoolean lets only one task do that release.
 */
package app.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.catalog3.PlayerLifecycleObserver;
import app.catalog3.PlayerStateListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerCleanupTask implements b1.l0_2 {
   public final int kind;
   /**
    * What first to fifth hold depends on kind. For kinds other than 1 they are callback, grid
    * state, focus, extra and row states. For kind 1 they are the released flag, owner, observer,
    * player and listener.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Kind must not be 1 here, because case 1 would cast the callback to AtomicBoolean. Kind 0
    * expects an IntPair position and a HomeScrollState extra; every other kind expects one-element
    * int arrays in both slots.
    */
   public PlayerCleanupTask(ke.q_2 callback, c0.x gridState, Object position, Object extra, Map rowStates, int kind) {
      this.kind = kind;
      this.first = callback;
      this.second = gridState;
      this.third = position;
      this.fourth = extra;
      this.fifth = rowStates;
   }

   public PlayerCleanupTask(b1.m0_2 scope, AtomicBoolean released, LifecycleOwner owner, PlayerLifecycleObserver observer, ExoPlayer player, PlayerStateListener listener) {
      this.kind = 1;
      this.first = released;
      this.second = owner;
      this.third = observer;
      this.fourth = player;
      this.fifth = listener;
   }

   @Override
   public final void a() {
      switch(this.kind) {
      case 0: {
         ke.q_2 callback = (ke.q_2)this.first;
         c0.x gridState = (c0.x)this.second;
         Integer index = gridState.e.b.e();
         Integer offset = gridState.e.c.e();
         IntPair focus = (IntPair)this.third;
         Integer focusedRow = focus.first;
         Integer focusedColumn = focus.second;
         // Only kind 0 has saved offsets; wd.b0_2.t combines them with the freshly read ones
         // before the callback sees them.
         Map savedOffsets = ((HomeScrollState)this.fourth).rowOffsets;
         Map rowStates = (Map)this.fifth;
         // LinkedHashMap keeps the iteration order of rowStates. Its initial capacity comes from
         // wd.b0_2.o applied to the row count.
         Map currentOffsets = new LinkedHashMap<>(wd.b0_2.o(rowStates.size()));
         for (Map.Entry entry : (Set<Map.Entry>)rowStates.entrySet()) {
            currentOffsets.put(entry.getKey(), ((c0.x)entry.getValue()).e.b.e());
         }
         callback.n(index, offset, focusedRow, focusedColumn, wd.b0_2.t(savedOffsets, currentOffsets));
         return;
      }
      case 1: {
         ExoPlayer player = (ExoPlayer)this.fourth;
         // Each teardown step has its own try, so a failure goes to sb.f_2.h and the later steps
         // still run. Observer and listener removal happen on every run, even when another task
         // already released the player.
         try {
            ((LifecycleOwner)this.second).getLifecycle().c((PlayerLifecycleObserver)this.third);
         } catch (Throwable error) {
            sb.f_2.h(error);
         }
         try {
            player.removeListener((PlayerStateListener)this.fifth);
         } catch (Throwable error) {
            sb.f_2.h(error);
         }
         // Only the first cleanup stops and releases the player.
         if (((AtomicBoolean)this.first).compareAndSet(false, true)) {
            try {
               // Stop and clearMediaItems come before release(), because the player must not be
               // used once it has been released.
               player.stop();
            } catch (Throwable error) {
               sb.f_2.h(error);
            }
            try {
               player.clearMediaItems();
            } catch (Throwable error) {
               sb.f_2.h(error);
            }
            try {
               player.release();
            } catch (Throwable error) {
               sb.f_2.h(error);
            }
         }
         return;
      }
      default: {
         ke.q_2 callback = (ke.q_2)this.first;
         c0.x gridState = (c0.x)this.second;
         Integer index = gridState.e.b.e();
         Integer offset = gridState.e.c.e();
         // The arrays are read when a() runs, so the callback gets the focus values current at
         // that moment, not the ones from when the task was built.
         Integer focusedRow = ((int[])this.third)[0];
         Integer focusedColumn = ((int[])this.fourth)[0];
         Map rowStates = (Map)this.fifth;
         Map currentOffsets = new LinkedHashMap<>(wd.b0_2.o(rowStates.size()));
         for (Map.Entry entry : (Set<Map.Entry>)rowStates.entrySet()) {
            currentOffsets.put(entry.getKey(), ((c0.x)entry.getValue()).e.b.e());
         }
         // Unlike kind 0, this path passes only the current row offsets and merges no saved map.
         callback.n(index, offset, focusedRow, focusedColumn, currentOffsets);
         return;
      }
      }
   }
}
