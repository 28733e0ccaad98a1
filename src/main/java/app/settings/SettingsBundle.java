/*
 * Groups twenty-one three-argument functions into one immutable holder so they can be passed
 * around as a single value. Each slot is final and set once by the constructor in parameter order.
 * There are no null checks, so a null argument is stored as is and fails only when that slot is
 * invoked.
 */
package app.settings;

import kotlin.jvm.functions.Function3;

public final class SettingsBundle {
    public final Function3 slotA;
    public final Function3 slotB;
    public final Function3 slotC;
    public final Function3 slotD;
    public final Function3 slotE;
    public final Function3 slotF;
    public final Function3 slotG;
    public final Function3 slotH;
    public final Function3 slotI;
    public final Function3 slotJ;
    public final Function3 slotK;
    public final Function3 slotL;
    public final Function3 slotM;
    public final Function3 slotN;
    public final Function3 slotO;
    public final Function3 slotP;
    public final Function3 slotQ;
    public final Function3 slotR;
    public final Function3 slotS;
    public final Function3 slotT;
    public final Function3 slotU;

    /**
     * Arguments are positional and all of the same type, so swapping two of them at a call site
     * still compiles. slotA receives the first argument and slotU the twenty-first.
     */
    public SettingsBundle(
        Function3 slotA,
        Function3 slotB,
        Function3 slotC,
        Function3 slotD,
        Function3 slotE,
        Function3 slotF,
        Function3 slotG,
        Function3 slotH,
        Function3 slotI,
        Function3 slotJ,
        Function3 slotK,
        Function3 slotL,
        Function3 slotM,
        Function3 slotN,
        Function3 slotO,
        Function3 slotP,
        Function3 slotQ,
        Function3 slotR,
        Function3 slotS,
        Function3 slotT,
        Function3 slotU
    ) {
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.slotL = slotL;
        this.slotM = slotM;
        this.slotN = slotN;
        this.slotO = slotO;
        this.slotP = slotP;
        this.slotQ = slotQ;
        this.slotR = slotR;
        this.slotS = slotS;
        this.slotT = slotT;
        this.slotU = slotU;
    }
}
