/*
 * Holds twenty-two shared constants. Each is built once, during class initialization, from an int
 * literal, a matching ApkDownloader field and false. Reading any of them first initializes
 * ApkDownloader, because every initializer reads one of its static fields. PreferenceAliases
 * refers to these same instances rather than building new ones.
 */
package app.settings;

/** Composable lambda instances, each created with its own key. */
public abstract class PreferenceKeys {
    /**
     * Initializers run top to bottom in declaration order, so settingA is built before settingB.
     * The class is abstract and never instantiated, so only its static fields matter.
     */
    public static final j1.e_2 settingA = new j1.e_2(331152197, ApkDownloader.settingAContent, false);
    public static final j1.e_2 settingB = new j1.e_2(1752436318, ApkDownloader.settingBContent, false);
    public static final j1.e_2 settingC = new j1.e_2(242326187, ApkDownloader.settingCContent, false);
    public static final j1.e_2 settingD = new j1.e_2(-899602067, ApkDownloader.settingDContent, false);
    public static final j1.e_2 settingE = new j1.e_2(1604122825, ApkDownloader.settingEContent, false);
    public static final j1.e_2 settingF = new j1.e_2(-852522976, ApkDownloader.settingFContent, false);
    public static final j1.e_2 settingG = new j1.e_2(278263649, ApkDownloader.settingGContent, false);
    public static final j1.e_2 settingH = new j1.e_2(1409050274, ApkDownloader.settingHContent, false);
    public static final j1.e_2 settingI = new j1.e_2(-1755130397, ApkDownloader.settingIContent, false);
    public static final j1.e_2 settingJ = new j1.e_2(-624343772, ApkDownloader.settingJContent, false);
    public static final j1.e_2 settingK = new j1.e_2(506442853, ApkDownloader.settingKContent, false);
    public static final j1.e_2 settingL = new j1.e_2(572024191, ApkDownloader.settingLContent, false);
    public static final j1.e_2 settingM = new j1.e_2(1702810816, ApkDownloader.settingMContent, false);
    public static final j1.e_2 settingN = new j1.e_2(-1690655072, ApkDownloader.settingNContent, false);
    public static final j1.e_2 settingO = new j1.e_2(-1981090537, ApkDownloader.settingOContent, false);
    public static final j1.e_2 settingP = new j1.e_2(-1079294572, ApkDownloader.settingPContent, false);
    public static final j1.e_2 settingQ = new j1.e_2(-1794801381, ApkDownloader.settingQContent, false);
    public static final j1.e_2 settingR = new j1.e_2(1659920708, ApkDownloader.settingRContent, false);
    public static final j1.e_2 settingS = new j1.e_2(-169095906, ApkDownloader.settingSContent, false);
    public static final j1.e_2 settingT = new j1.e_2(1027552049, ApkDownloader.settingTContent, false);
    public static final j1.e_2 settingU = new j1.e_2(-700682889, ApkDownloader.settingUContent, false);
    /**
     * settingV is the last field built, and PreferenceAliases.aliasT points at it.
     */
    public static final j1.e_2 settingV = new j1.e_2(-1347673484, ApkDownloader.settingVContent, false);
}
