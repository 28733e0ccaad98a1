/*
 * Writes a user's details from a AlsaRioUserDto into preferences through the PreferenceEditor that
 * create binds. invoke makes a bound copy via create and runs it immediately, and it never
 * suspends. Email is removed when null or blank; contentSource is written only when present and
 * not blank, otherwise the old value stays.
 */
package app.account;

import app.prefs.PreferenceEditor;
import com.alsario.tvv3.alsario.AlsaRioUserDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class UserDtoPersistLambda extends SuspendLambda implements Function2 {
    public final AlsaRioUserDto dto;
    public final String name;
    public final long id;
    public final String avatar;
    public final String token;
    public Object receiver;

    public UserDtoPersistLambda(long j, AlsaRioUserDto alsaRioUserDto, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.id = j;
        this.dto = alsaRioUserDto;
        this.name = str;
        this.avatar = str2;
        this.token = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance bound to the given editor.
        UserDtoPersistLambda userDtoPersistLambda = new UserDtoPersistLambda(this.id, this.dto, this.name, this.avatar, this.token, continuation);
        userDtoPersistLambda.receiver = obj;
        return userDtoPersistLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserDtoPersistLambda) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The captured long is written under expiryTimeMs, while userId comes from the dto.
        preferenceEditor.put(PreferenceKeys.expiryTimeMs, new Long(this.id));
        preferenceEditor.put(PreferenceKeys.userId, new Long(this.dto.id));
        preferenceEditor.put(PreferenceKeys.username, this.name);
        // A null or blank email deletes the key, so an address of only spaces never reaches
        // preferences.
        String str = this.dto.email;
        if (str != null) {
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                preferenceEditor.put(PreferenceKeys.email, str);
            } else {
                preferenceEditor.remove(PreferenceKeys.email);
            }
        } else {
            preferenceEditor.remove(PreferenceKeys.email);
        }
        // contentSource has no removal branch: null or blank skips the write, so "" leaves the
        // earlier value in place.
        String str2 = this.dto.contentSource;
        if (str2 != null) {
            if (StringsKt.isBlank(str2)) {
                str2 = null;
            }
            if (str2 != null) {
                preferenceEditor.put(PreferenceKeys.contentSource, str2);
            }
        }
        // avatar and token go under deviceId and deviceName without any null check.
        preferenceEditor.put(PreferenceKeys.deviceId, this.avatar);
        preferenceEditor.put(PreferenceKeys.deviceName, this.token);
        return Unit.INSTANCE;
    }
}
