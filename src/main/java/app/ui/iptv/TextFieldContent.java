/*
 * Stores every argument of a single IptvTextField call, including its two change masks. When
 * invoked with a Composer, it replays that call with the same values. The second argument of
 * invoke is unboxed but never used.
 */
package app.ui.iptv;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.VisualTransformation;

import results.EmptyResult;

public final class TextFieldContent implements callbacks.ComposableContent{
    public final String value;
    public final callbacks.ValueCallback onValueChange;
    public final Modifier modifier;
    public final FocusRequester focusRequester;
    public final String label;
    public final String placeholder;
    public final ImageVector leadingIcon;
    public final ImageVector trailingIcon;
    public final callbacks.ClickAction onTrailingIconClick;
    public final boolean hasError;
    public final String errorText;
    public final boolean singleLine;
    public final boolean isSelected;
    public final boolean enabled;
    /**
     * Stored from videoId and passed in the fifteenth parameter slot of IptvTextField.
     */
    public final int video_id;
    /**
     * Holds KeyboardOptions despite its name. isError holds the KeyboardActions and isRefreshing
     * holds the VisualTransformation, passed in that order after video_id.
     */
    public final KeyboardOptions isLoading;
    public final KeyboardActions isError;
    public final VisualTransformation isRefreshing;
    /**
     * Compose packs a few bits per parameter into each int mask. A call with this many parameters
     * therefore takes two masks, which are kept separately here.
     */
    public final int changed;
    public final int changed1;

    /**
     * Copies the twenty arguments one to one. Nothing is checked, so null values reach
     * IptvTextField unchanged.
     */
    public TextFieldContent(String value, callbacks.ValueCallback onValueChange, Modifier modifier, FocusRequester focusRequester, String label, String placeholder, ImageVector leadingIcon, ImageVector trailingIcon, callbacks.ClickAction onTrailingIconClick, boolean hasError, String errorText, boolean singleLine, boolean isSelected, boolean enabled, int videoId, KeyboardOptions isLoading, KeyboardActions isError, VisualTransformation isRefreshing, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onTrailingIconClick = onTrailingIconClick;
        this.hasError = hasError;
        this.errorText = errorText;
        this.singleLine = singleLine;
        this.isSelected = isSelected;
        this.enabled = enabled;
        this.video_id = videoId;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isRefreshing = isRefreshing;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is OR-ed into the first mask only.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 passes through updateChangedFlags without any extra bit set.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments go in constructor order, with the Composer inserted just before the two masks.
        IptvTextFieldKt.IptvTextField(this.value, this.onValueChange, this.modifier, this.focusRequester, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.onTrailingIconClick, this.hasError, this.errorText, this.singleLine, this.isSelected, this.enabled, this.video_id, this.isLoading, this.isError, this.isRefreshing, composer, changed, changed1);
        return EmptyResult.INSTANCE;
    }
}
