/*
 * One-argument callback that wraps its argument in a setting action chosen by variant and
 * dispatches it through the shared DebugHolder. Variant 0 builds ToggleSyncCodeFeatures, 1 builds
 * ToggleAccountTab, and any other variant builds GenerateLibraryItems. One instance always
 * produces the same action type.
 */
package app.settings2;

public final class SettingChangeHandler implements ke.k_2 {
        public final DebugHolder $handler;
        public final int variant;

        public SettingChangeHandler(DebugHolder debugHolder, int variant) {
            this.variant = variant;
            this.$handler = debugHolder;
        }

        public final Object invoke(Object obj) {

            int i = this.variant;

            DebugHolder mViewModelHolder = this.$handler;
            switch (i) {
                case 0: {
                    // The Object is cast to Boolean and unboxed, so a null argument throws
                    // NullPointerException and a non-Boolean argument throws ClassCastException.
                    // The default branch applies the same rule with Integer.
                    boolean enabled = (boolean) obj;
                    ToggleSyncCodeFeatures settingAction = new ToggleSyncCodeFeatures(enabled);
                    mViewModelHolder.dispatch(settingAction);
                    break;
                }
                case 1: {
                    boolean enabled = (boolean) obj;
                    ToggleAccountTab settingAction = new ToggleAccountTab(enabled);
                    mViewModelHolder.dispatch(settingAction);
                    break;
                }
                default: {
                    int value = (int) obj;
                    GenerateLibraryItems settingAction = new GenerateLibraryItems(value);
                    mViewModelHolder.dispatch(settingAction);
                    break;
                }
            }
            return vd.r_2.a;
        }
    }
