/*
 * Keeps the locals of SearchViewModel.saveState across suspensions: two maps, the credentials, the
 * section key, the username and two ints. invokeSuspend records the result, marks state as resumed
 * with the sign bit and re-enters saveState.
 */
package app.layout;

import java.util.Map;

import app.account.XuiCredentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import xd.SectionKey;

/**
 * Continuation frame of {@code SearchViewModel.saveState}.
 */
public final class SaveStateContinuation extends ContinuationImpl {
    public final SearchViewModel owner;
    public Object result;
    public int state;
    public Map nameMap;
    public Map sectionMap;
    public SearchViewModel repository;
    public XuiCredentials source;
    public SectionKey sectionKey;
    public String username;
    public int index;
    public int count;

    public SaveStateContinuation(SearchViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // Unlike loadState, this is called on the owner instance, with this frame as its only
        // argument.
        final Object savedState = this.owner.saveState(this);
        return savedState;
    }
}
