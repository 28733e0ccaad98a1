/*
 * Marker that extends BroadcastViewModel and adds no members of its own.
 */
package app.descriptor;

public interface MemberDescriptor extends BroadcastViewModel {
}
