/*
 * Lifecycle observer that starts loading profiles when the activity resumes. On ON_RESUME it
 * launches a BackgroundTask on the captured scope, but only when no profiles are present,
 * hasLoaded is false and the auth session has a device token. All other lifecycle events are
 * ignored.
 */
package app.di2;

import app.account.BackgroundTask;
import app.account.AlsaRioAuthSession;

import app.slots.d1_2;
import app.slots.f3_2;

import com.alsario.tvv3.MainActivity;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeDataLoader implements androidx.lifecycle.LifecycleEventObserver {

  public final CoroutineScope scope;

  public final d1_2 profilesState;

  public final d1_2 hasLoaded;

  public final f3_2 playbackState;

  public final a0.u_2 navigator;

  public final MainActivity activity;

  public ResumeDataLoader(CoroutineScope scope, d1_2 profilesState, d1_2 hasLoaded, f3_2 playbackState,
      a0.u_2 navigator, MainActivity activity) {
    this.scope = scope;
    this.profilesState = profilesState;
    this.hasLoaded = hasLoaded;
    this.playbackState = playbackState;
    this.navigator = navigator;
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
    int defaultIndex = MainActivity.defaultIndex;

    // On resume, loads the profiles once if none are present and the session has a device token.
    if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
      f3_2 s = this.profilesState;
      // The && checks short-circuit from left to right, so playbackState is read only when the
      // list is empty and hasLoaded is false. hasLoaded is not set here, so every qualifying
      // resume launches another task.
      if (((List) s.getValue()).isEmpty() && !(Boolean) hasLoaded.getValue() && ((AlsaRioAuthSession) playbackState.getValue()).hasDeviceToken()) {
        // The task receives the same profilesState read above, together with the navigator and the
        // activity.
        BackgroundTask backgroundTask = new BackgroundTask(s, navigator, activity, null, 6);
        hh.b0_2.z(scope, null, null, backgroundTask, 3);
      }
    }
  }
}
