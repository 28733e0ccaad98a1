/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number, so a
 * switch can branch on ContentType or JsonToken through an int array. Each table is sized to the
 * enum's constant count at run time, and any ordinal with no entry stays 0, which matches no case.
 */
package app.account;

import android.util.JsonToken;

import com.alsario.tvv3.domain.model.ContentType;

/**
 * Ordinal lookup tables for switches on ContentType and JsonToken.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$ContentType;
    public static final int[] $SwitchMap$android$util$JsonToken;

    static {
        int[] contentTypes = new int[ContentType.values().length];
        // Each store sits in its own try. If a constant is missing at run time, the
        // NoSuchFieldError is ignored, that slot stays 0 and the class still loads.
        try {
            contentTypes[ContentType.TV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[ContentType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$ContentType = contentTypes;
        int[] jsonTokens = new int[JsonToken.values().length];
        try {
            jsonTokens[JsonToken.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            jsonTokens[JsonToken.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            jsonTokens[JsonToken.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            jsonTokens[JsonToken.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$util$JsonToken = jsonTokens;
    }
}
