/*
 * Settings-item contract whose result type is CallableFlags, which subtypes narrow further.
 */
package app.descriptor;

public interface ReturnDescriptor extends SettingsItems {
   CallableFlags getResultType();
}
