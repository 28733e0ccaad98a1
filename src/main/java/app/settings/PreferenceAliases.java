/*
 * Gives second names to twenty PreferenceKeys constants. Each alias is the very same instance, not
 * a copy, so comparing an alias with its target by reference yields true. Reading any alias
 * triggers PreferenceKeys initialization first.
 */
package app.settings;

/** Aliases to entries of {@link PreferenceKeys}. */
public abstract class PreferenceAliases {
    /**
     * The mapping is shifted by one letter: aliasA points at settingB, and settingA has no alias.
     */
    public static final j1.e_2 aliasA = PreferenceKeys.settingB;
    public static final j1.e_2 aliasB = PreferenceKeys.settingC;
    public static final j1.e_2 aliasC = PreferenceKeys.settingD;
    public static final j1.e_2 aliasD = PreferenceKeys.settingE;
    public static final j1.e_2 aliasE = PreferenceKeys.settingF;
    public static final j1.e_2 aliasF = PreferenceKeys.settingG;
    public static final j1.e_2 aliasG = PreferenceKeys.settingH;
    public static final j1.e_2 aliasH = PreferenceKeys.settingI;
    public static final j1.e_2 aliasI = PreferenceKeys.settingJ;
    public static final j1.e_2 aliasJ = PreferenceKeys.settingK;
    public static final j1.e_2 aliasK = PreferenceKeys.settingL;
    public static final j1.e_2 aliasL = PreferenceKeys.settingM;
    public static final j1.e_2 aliasM = PreferenceKeys.settingN;
    public static final j1.e_2 aliasN = PreferenceKeys.settingO;
    public static final j1.e_2 aliasO = PreferenceKeys.settingP;
    public static final j1.e_2 aliasP = PreferenceKeys.settingQ;
    public static final j1.e_2 aliasQ = PreferenceKeys.settingR;
    /**
     * Here the shift grows to two: aliasR skips settingS and points at settingT, so settingS has
     * no alias either.
     */
    public static final j1.e_2 aliasR = PreferenceKeys.settingT;
    public static final j1.e_2 aliasS = PreferenceKeys.settingU;
    public static final j1.e_2 aliasT = PreferenceKeys.settingV;
}
