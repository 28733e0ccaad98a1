/*
 * Base of the descriptors that stand for a classifier (a class, its companion, a named member).
 */
package app.descriptor;

public interface BroadcastViewModel {
}
