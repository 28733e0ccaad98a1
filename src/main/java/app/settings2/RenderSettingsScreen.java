/*
 * Two-argument callback that holds the full argument set of SettingsItems.RenderSettingsItems
 * (four toggles with four change handlers, two texts, an int value, an AspectMode and four click
 * handlers) and forwards it all, plus the composer, when invoked.
 */
package app.settings2;

import com.alsario.tvv3.data.local.AspectMode;

public final class RenderSettingsScreen implements ke.n_2 {
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final boolean thirdToggle;
    public final boolean fourthToggle;
    public final String primaryText;
    public final String secondaryText;
    public final int value;
    public final AspectMode aspectMode;
    public final ke.k_2 onFirstChange;
    public final ke.k_2 onSecondChange;
    public final ke.k_2 onThirdChange;
    public final ke.k_2 onFourthChange;
    public final ke.a_2 onFirstClick;
    public final ke.a_2 onSecondClick;
    public final ke.a_2 onThirdClick;
    public final ke.a_2 onFourthClick;
    public final int changedFlags;
    public final int extraChangedFlags;

    /**
     * Fields are forwarded in invoke in the same order they are taken here, so this parameter
     * order must stay aligned with the RenderSettingsItems call.
     */
    public RenderSettingsScreen(boolean firstToggle, boolean secondToggle, boolean thirdToggle, boolean fourthToggle, String primaryText, String secondaryText, int value,
            AspectMode aspectMode, ke.k_2 onFirstChange, ke.k_2 onSecondChange, ke.k_2 onThirdChange, ke.k_2 onFourthChange, ke.a_2 onFirstClick, ke.a_2 onSecondClick, ke.a_2 onThirdClick,
            ke.a_2 onFourthClick, int changedFlags, int extraChangedFlags) {
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.aspectMode = aspectMode;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    /**
     * The changed argument is ignored; the two flag values captured at construction are used
     * instead.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only changedFlags gets bit 1 set before b1.v_2.K; extraChangedFlags goes through K as
        // is, so changedFlags 4 enters K as 5 while extraChangedFlags 4 enters as 4.
        int flags = b1.v_2.K(this.changedFlags | 1);
        int extraFlags = b1.v_2.K(this.extraChangedFlags);
        // The composer cast throws ClassCastException if invoke receives anything other than a
        // b1.u_2.
        SettingsItems.RenderSettingsItems(this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.primaryText, this.secondaryText, this.value, this.aspectMode, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onFourthChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, (b1.u_2) composer, flags, extraFlags);
        return vd.r_2.a;
    }
}
