/*
 * Pushes profile changes and a new avatar for the signed-in account to Bmob, and reports the
 * outcome through an optional UpdateListener. Both methods write through the shared static
 * currentUser. updateUser first makes sure it holds the server record whose username matches
 * CET.getCurrentUser(), querying and recursing if not. updateUserIcon takes the user from CET,
 * uploads the file, then saves the icon. All results arrive later, in Bmob callbacks.
 */
package com.evronex.challenge;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.evronex.CET;
import com.evronex.entity.CetUser;

import java.io.File;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Holds the user record that update calls change. It is static and shared by both methods;
 * updateUserIcon re-reads it from CET on every call, updateUser when the account has changed.
 */
public final class UserUpdater {
    /**
     * Set once when the class loads, so it is null if no one is signed in at that moment;
     * updateUser handles that case by querying.
     */
    static CetUser currentUser = CET.getCurrentUser();

    public static void updateUser(final CetUser user, final UpdateListener listener){
        // If currentUser is null or another account, it is looked up by the username of
        // CET.getCurrentUser() and this method is run again.
        if (currentUser == null || !currentUser.getUsername().equals(CET.getCurrentUser().getUsername())){
            BmobQuery<CetUser> query = new BmobQuery<>();
            // The filter takes the name from CET, not from user, so the user argument only
            // supplies field values and never picks which account is changed.
            query.addWhereEqualTo("username",CET.getCurrentUser().getUsername());
            query.findObjects(new FindListener<CetUser>() {
                @Override
                public void done(List<CetUser> list, BmobException e) {
                    if (e == null) {
                        // The retry recurses at most once, because currentUser is now the account
                        // with that username.
                        // With no match, or on a query error, nothing is updated and listener gets
                        // the error.
                        if (!list.isEmpty()){
                            currentUser = list.get(0);
                            updateUser(user,listener);
                        } else if (listener != null) {
                            listener.done(new BmobException(1001, "findUser error|user not found"));
                        }
                    } else {
                        LogUtil.i("findUser error:"+ e.getErrorCode() + "|" + e.getMessage());
                        if (listener != null) {
                            listener.done(e);
                        }
                    }
                }
            });
            // Returning here means the field copy below runs only in the recursive call, after
            // currentUser has been set.
            return;
        }
        // Only non-null fields of user are copied, so null means leave unchanged; for example, a
        // user with only an alias set changes just the alias and keeps the stored declaration and
        // icon.
        if (user.getAlias() != null)
            currentUser.setAlias(user.getAlias());
        if (user.getRankDeclaration() != null)
            currentUser.setRankDeclaration(user.getRankDeclaration());
        if (user.getIcon() != null)
            currentUser.setIcon(user.getIcon());

        // The save goes through currentUser, the fetched record; the user argument itself is never
        // sent.
        currentUser.update(new UpdateListener() {

            @Override
            public void done(BmobException e) {
                if (e == null) {
                    LogUtil.i("userUpdate success");
                    if (listener != null){
                        listener.done(null);
                    }
                } else {
                    LogUtil.i("userUpdate error:"+ e.getErrorCode() + "|" + e.getMessage());
                    if (listener != null){
                        listener.done(e);
                    }
                }
            }
        });
    }


    public static void updateUserIcon(final File file, final UpdateListener listener){
        final BmobFile bmobFile = new BmobFile(file);
        // There is no username check or query here: the CET object is used directly and replaces
        // whatever updateUser had fetched.
        currentUser = CET.getCurrentUser();
        if (currentUser == null) {
            LogUtil.i("userIcon error|user is null");
            if (listener != null) {
                listener.done(new BmobException(1001,"userIcon error|user is null"));
            }
            return;
        }
        // The icon is set only after the upload succeeds, so a failed upload leaves the record
        // unchanged.
        bmobFile.upload(new UploadFileListener() {

            @Override
            public void done(BmobException e) {
                if(e==null){
                    // currentUser is static and another call can reassign it during the upload, so
                    // it is checked again, and the icon goes to whichever record it holds when the
                    // upload finishes.
                    if (currentUser != null) {
                        currentUser.setIcon(bmobFile);
                        if (listener != null) {
                            // A caller's listener gets the save result directly; without one, the
                            // result is only logged.
                            currentUser.update(listener);
                        }else {
                            currentUser.update(new UpdateListener() {

                                @Override
                                public void done(BmobException e) {
                                    if(e==null){
                                        LogUtil.i("userIcon update succeed");
                                    }else {
                                        LogUtil.i("userIcon error:"+ e.getErrorCode() + "|" + e.getMessage());
                                    }
                                }
                            });
                        }
                    }else {
                        LogUtil.i("userIcon error|user is null");
                        if (listener != null) {
                            listener.done(new BmobException(1001, "userIcon error|user is null"));
                        }
                    }
                }else {
                    LogUtil.i("userIcon error:"+ e.getErrorCode() + "|" + e.getMessage());
                    if (listener != null) {
                        listener.done(e);
                    }
                }
            }
        });
    }

}
