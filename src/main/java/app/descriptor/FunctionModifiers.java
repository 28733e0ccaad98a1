/*
 * Exposes function modifier flags; isSuspend overrides a declaration inherited from a supertype.
 */
package app.descriptor;

public interface FunctionModifiers extends SettingsItems, vd.c_2 {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
