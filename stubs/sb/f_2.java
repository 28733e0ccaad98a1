// Stands in for kotlin.ResultKt (throwOnFailure, createFailure), under the shortened name the code uses;
// the same name also serves the material Delete icon (l) and the Check icon (k, the save button of
// the lists panel's name field), and foundation's bringIntoView over a plain node (e).
package sb;

public final class f_2 {
    private f_2() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows when the result is a failure. */
    public static void A(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure: wraps the exception as a failed result value. */
    public static Object h(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * The material Delete icon (Icons.Filled.Delete): the compiled screens reach it under this
     * shortened name too (the delete buttons of the collections editor and of the lists panel).
     */
    public static androidx.compose.ui.graphics.vector.ImageVector k() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /**
     * foundation's DelegatableNode.bringIntoView(bounds) over the internal BringIntoViewResponder
     * node stand-in (f0.i_2, which the library never hands out): plain, nothing is scrolled.
     */
    public static Object e(f0.i_2 node, kotlin.jvm.functions.Function0 bounds, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector l() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
