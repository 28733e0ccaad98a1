/*
 * Applies one write to a user row through the DAO's insert, delete or update adapter. Each write
 * commits only if the adapter call returns without throwing.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.UserEntity;

import java.util.concurrent.Callable;

// Type 0 inserts, type 1 deletes and any other type updates the user, each in its own transaction.
public final class UserWriteTask implements Callable {
    public final int type;
    public final UserEntity user;
    public final UserDaoImpl dao;

    public UserWriteTask(UserDaoImpl userDaoImpl, UserEntity userEntity, int type) {
        this.type = type;
        this.dao = userDaoImpl;
        this.user = userEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj;
        // All three branches return this same value on success.
        Object unit = v3.n_2.a;
        UserDaoImpl userDaoImpl = this.dao;
        switch (this.type) {
            case 0:
                IPTVDatabase iPTVDatabase = userDaoImpl.database;
                // endTransaction in finally closes the transaction either way. Without
                // setTransactionSuccessful, for example when insert throws, nothing is committed.
                iPTVDatabase.beginTransaction();
                try {
                    userDaoImpl.__insertAdapterOfUserEntity.insert(this.user);
                    iPTVDatabase.setTransactionSuccessful();
                    obj = unit;
                    return obj;
                } finally {
                    iPTVDatabase.endTransaction();
                }
            case 1:
                IPTVDatabase iPTVDatabase2 = userDaoImpl.database;
                iPTVDatabase2.beginTransaction();
                try {
                    userDaoImpl.__deleteAdapterOfUserEntity.handle(this.user);
                    iPTVDatabase2.setTransactionSuccessful();
                    obj = unit;
                    return obj;
                } finally {
                    iPTVDatabase2.endTransaction();
                }
            // Any type other than 0 or 1, such as 2 or 7, lands here and updates.
            default:
                IPTVDatabase iPTVDatabase3 = userDaoImpl.database;
                iPTVDatabase3.beginTransaction();
                try {
                    userDaoImpl.__updateAdapterOfUserEntity.handle(this.user);
                    iPTVDatabase3.setTransactionSuccessful();
                    obj = unit;
                    return obj;
                } finally {
                    iPTVDatabase3.endTransaction();
                }
        }
    }
}
