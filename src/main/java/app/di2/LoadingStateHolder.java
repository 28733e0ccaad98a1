/*
 * Holds one shared Boolean state, initially false, which setLoading overwrites.
 */
package app.di2;

public abstract class LoadingStateHolder {

  public static final b1.m1_2 loadingState = b1.v_2.B(Boolean.FALSE);

  public static void setLoading(boolean isLoading) {
    loadingState.setValue(isLoading);
  }
}
