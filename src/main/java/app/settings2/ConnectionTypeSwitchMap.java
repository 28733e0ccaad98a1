/*
 * Ordinal lookup table built once at class load and published as
 * $SwitchMap$app$settings2$ConnectionType. The published array is sized by
 * ConnectionType.values().length, with indices 0 to 3 holding case numbers 1 to 4.
 */
package app.settings2;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$app$settings2$ConnectionType;

    static {
        int[] typeMap = new int[ConnectionType.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionType type = ConnectionType.WiFi;
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionType type = ConnectionType.WiFi;
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionType type = ConnectionType.WiFi;
            typeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[ConnectionState.values().length];
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings2$ConnectionType = typeMap;
    }
}
