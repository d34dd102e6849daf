// Stands in for the cloud SDK's class cn.bmob.v3.BmobUser.
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;

/**
 * Stands in for the cloud SDK's BmobUser: a row of the table _User, signed up and logged in against
 * the local store, which keeps the logged-in user across restarts of the app.
 */
public class BmobUser extends BmobObject {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Stores this user, unless the username is taken; the user becomes the current one. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        LocalStore.run(() -> {
            LocalStore.signUp(this, username, password);
            return (T) this;
        }, (user, e) -> listener.done(user, e));
    }

    /** Checks the password and fills this user from the store; the user becomes the current one. */
    @SuppressWarnings("unchecked")
    public <T> void login(final SaveListener<T> listener) {
        LocalStore.run(() -> {
            LocalStore.login(this, username, password);
            return (T) this;
        }, (user, e) -> listener.done(user, e));
    }

    /** The logged-in user as stored, or null when no one has logged in. */
    public static <T> T getCurrentUser(Class<T> cls) {
        return LocalStore.currentUser(cls);
    }
}
