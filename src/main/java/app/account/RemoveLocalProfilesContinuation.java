/*
 * Holds removeLocalProfiles' iterator, a Set in entry and a stage counter between suspensions.
 * Each resumption goes back through the owner's removeLocalProfiles.
 */
package app.account;

import be.ContinuationImpl;
import java.util.Iterator;
import java.util.Set;

/** Suspend state for LogoutCoordinator.removeLocalProfiles. */
public final class RemoveLocalProfilesContinuation extends ContinuationImpl {

    public final LogoutCoordinator owner;

    public RemoveLocalProfilesContinuation(LogoutCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public Iterator iterator;
    public Set entry;
    public int stage;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit marks this call as a resumption, and removeLocalProfiles is called on the owner.
        resultState |= Integer.MIN_VALUE;
        return owner.removeLocalProfiles(this);
    }
}
