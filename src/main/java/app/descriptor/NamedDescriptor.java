/*
 * Combines owner, package and broadcast contracts with name, visibility, flag queries and a
 * matches test.
 */
package app.descriptor;

public interface NamedDescriptor extends OwnerReader, PackageSignature, BroadcastViewModel {
   String getDisplayName();

   Object getOwner();

   String getVisibilityName();

   @Override
   int hashCode();

   boolean isAbstract();

   boolean isFlagged();

   boolean isLocal();

   boolean isOperatorLike();

   boolean matches(Object value);
}
