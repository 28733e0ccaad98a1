package app.stream2;

/**
 * Continuation for ProfileModel.resumeStream. When resumed, it stores the incoming value and
 * re-enters resumeStream with itself, so that call can continue from its saved label.
 */
public final class ResumeStreamCoroutine extends be.c_2 {
    public Object result;
    public final ProfileModel store;
    public int label;

    public ResumeStreamCoroutine(ProfileModel profileModel, be.c_2 continuation) {
        super(continuation);
        this.store = profileModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ProfileModel.resumeStream(this.store, this);
    }
}
