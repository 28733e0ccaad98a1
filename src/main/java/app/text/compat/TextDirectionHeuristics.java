/*
 * Holds four shared n_2 instances. LTR and RTL are built with a null first argument, and
 * FIRSTSTRONG_LTR and FIRSTSTRONG_RTL with TextDirectionDefaults.INSTANCE; each pair differs only
 * in its boolean second argument.
 */
package app.text.compat;

import H1.n_2;

/**
 * Compat class for heuristics in text directionality resolution.
 */
public abstract class TextDirectionHeuristics {
    public static final n_2 LTR =
            new n_2(null, false);

    public static final n_2 RTL =
            new n_2(null, true);

    public static final n_2 FIRSTSTRONG_LTR;

    public static final n_2 FIRSTSTRONG_RTL;

    static {
        TextDirectionDefaults firstStrongAlgorithm;
        firstStrongAlgorithm = TextDirectionDefaults.INSTANCE;

        FIRSTSTRONG_LTR =
                new n_2(firstStrongAlgorithm, false);
        FIRSTSTRONG_RTL =
                new n_2(firstStrongAlgorithm, true);
    }
}
