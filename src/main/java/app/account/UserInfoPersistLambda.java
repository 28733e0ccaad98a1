/*
 * Writes a logged-in user's details into preferences through the PreferenceEditor bound by create,
 * taking values from a UserInfo and the captured strings and long. invoke copies the lambda via
 * create and runs it at once, and it never suspends. Email is cleared when missing, while a
 * missing avatar leaves the old stored value alone.
 */
package app.account;

import app.prefs.PreferenceEditor;
import com.selvemex.contract.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class UserInfoPersistLambda extends SuspendLambda implements Function2 {
    public final UserInfo info;
    public final String name;
    public final long id;
    public final String avatar;
    public final String token;
    public final String region;
    public Object receiver;

    public UserInfoPersistLambda(long j, UserInfo info, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.id = j;
        this.info = info;
        this.name = str;
        this.avatar = str2;
        this.token = str3;
        this.region = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserInfoPersistLambda userInfoPersistLambda = new UserInfoPersistLambda(this.id, this.info, this.name, this.avatar, this.token, this.region, continuation);
        userInfoPersistLambda.receiver = obj;
        return userInfoPersistLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoPersistLambda) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The captured long goes under expiryTimeMs; the user id comes from info instead.
        preferenceEditor.put(PreferenceKeys.expiryTimeMs, new Long(this.id));
        preferenceEditor.put(PreferenceKeys.userId, new Long(this.info.getId()));
        preferenceEditor.put(PreferenceKeys.username, this.name);
        // A null or blank email removes the stored key, so "   " clears any older address rather
        // than saving spaces.
        String email = this.info.getEmail();
        if (email != null) {
            if (StringsKt.isBlank(email)) {
                email = null;
            }
            if (email != null) {
                preferenceEditor.put(PreferenceKeys.email, email);
            } else {
                preferenceEditor.remove(PreferenceKeys.email);
            }
        } else {
            preferenceEditor.remove(PreferenceKeys.email);
        }
        String str = this.avatar;
        // Unlike email, a null here keeps whatever contentSource was stored before, and a blank
        // string is stored as given.
        if (str != null) {
            preferenceEditor.put(PreferenceKeys.contentSource, str);
        }
        // token and region are written with no null or blank check.
        preferenceEditor.put(PreferenceKeys.deviceId, this.token);
        preferenceEditor.put(PreferenceKeys.deviceName, this.region);
        return Unit.INSTANCE;
    }
}
