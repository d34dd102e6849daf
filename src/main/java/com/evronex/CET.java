/*
 * Application subclass that builds process-wide state at startup and hands it out through static
 * getters. onCreate stores the context and default preferences, reads a channel from the app's
 * manifest meta-data, initializes Bmob, then starts two background threads: one loads the cached
 * Bmob user or registers and logs in a new one, the other opens the database. A successful sign-up
 * chains into loginListener, and a successful login saves a CetInstallation linked to the user.
 * Screen size is read last, so the getters return the 480x800 defaults until onCreate has run.
 */
package com.evronex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.evronex.database.CetDatabase;
import com.evronex.entity.CetInstallation;
import com.evronex.entity.CetUser;
import com.evronex.entity.exam.Dic;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class CET extends Application implements AppModule {
    private static List<Dic> dicList;
    private static Context appContext;
    private static SharedPreferences preferences;
    private static CetDatabase cetDatabase;
    /**
     * Assigned on the user thread started in onCreate, so getCurrentUser can return null until
     * that thread has run.
     */
    static CetUser currentUser;
    static CetInstallation installation;
    /**
     * Defaults kept until onCreate overwrites both sizes with the real display metrics.
     */
    private static int screenHeight = 800;
    private static int screenWidth = 480;

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setDicList(List<Dic> dicList) {
        CET.dicList = dicList;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Callback for signUp: on success it logs the same user in through loginListener; on failure
     * it only logs the error code and message.
     */
    final SaveListener signUpListener = new SaveListener() {
        @Override
        public void done(Object o, BmobException e) {
            handleSignUpResult(e);
        }

        private void handleSignUpResult(BmobException e) {
            if (e == null) {
                LogUtil.i("注册成功");
                CET.currentUser.login(loginListener);
            } else {
                LogUtil.i("注册失败" + e.getErrorCode() + "|" + e.getMessage());
            }
        }
    };

    /**
     * Callback for login; retryCount belongs to this single listener instance and is never reset,
     * so only the first failure in the app's lifetime is retried.
     */
    final SaveListener loginListener = new SaveListener() {
        int retryCount = 0;

        @Override
        public void done(Object o, BmobException e) {
            handleLoginResult(e);
        }

        private void handleLoginResult(BmobException e) {
            if (e == null) {
                LogUtil.i("登录成功");
                // A new installation record tying this device to currentUser is created and saved;
                // its outcome is only logged.
                CET.installation = new CetInstallation();
                CET.installation.setUser(currentUser);
                CET.installation.save(new SaveListener() {
                    @Override
                    public void done(Object o, BmobException e) {
                        if (e == null) {
                            LogUtil.i("设备更新成功");
                        } else {
                            LogUtil.i("设备更新失败|" + e.getErrorCode() + "|" + e.getMessage());
                        }
                    }
                });
            } else {
                // Trace: first failure makes retryCount 1 and calls login again with this same
                // listener; a second failure makes it 2 and the attempt ends.
                retryCount++;
                if (retryCount <= 1) {
                    LogUtil.i("登录失败" + e.getErrorCode() + "|" + e.getMessage() + "|重试 " + retryCount);
                    CET.currentUser.login(this);
                } else {
                    LogUtil.i("登录失败" + e.getErrorCode() + "|" + e.getMessage() + "|重试失败 ");
                }
            }
        }

    };


    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     * Implementations should be as quick as possible (for example using
     * lazy initialization of state) since the time spent in this function
     * directly impacts the performance of starting the first activity,
     * service, or receiver in a process.
     * If you override this method, be sure to call super.onCreate().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Fallback kept when the lookup throws; if the meta-data bundle exists but lacks the key,
        // getString returns null and channel becomes null.
        String channel = "evronex";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        // Bmob is initialized before the user thread starts, because that thread calls
        // BmobUser.getCurrentUser.
        Bmob.initialize(this.getApplicationContext(), "YOUR_BMOB_APPLICATION_ID", channel);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns the locally cached logged-in user; when one exists this thread does
                // nothing more.
                CET.currentUser = BmobUser.getCurrentUser(CetUser.class);
                if (CET.currentUser == null) {
                    // No cached user: register one named after the device id
                    final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    CET.currentUser = new CetUser();
                    CET.currentUser.setUsername(tm.getDeviceId());
                    CET.currentUser.setPassword("000000");
                    CET.currentUser.setAlias("CETer");
                    CET.currentUser.setRankDeclaration("");
                    CET.currentUser.signUp(signUpListener);
                    // If objectId is still null right after signUp, login is also started
                    // directly, on top of the login signUpListener starts after a successful
                    // sign-up.
                    if (CET.currentUser.getObjectId() == null) {
                        CET.currentUser.login(loginListener);
                    }
                }
            }
        }).start();
        // Opens the database off the main thread; getDatabase opens it on demand if called before
        // this finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDatabase(CET.this);
            }
        }).start();
        // xUtils must be initialized before the adapters call x.image() to bind avatars.
        x.Ext.init(this);
        x.Ext.setDebug(true);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Writes the static fields through this, in pixels of the default display.
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    /**
     * Creates the database once and caches it; later calls return the cached instance whatever
     * context is passed.
     */
    static CetDatabase initDatabase(Context context) {
        if (cetDatabase == null) {
            cetDatabase = CetDatabase.getInstance(context);
        }
        return cetDatabase;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Falls back to appContext, so this relies on onCreate having stored it.
     */
    public static CetDatabase getDatabase() {
        if (cetDatabase == null) {
            cetDatabase = initDatabase(appContext);
        }
        return cetDatabase;
    }

    public static List<Dic> getDicList() {
        return dicList;
    }

    public static CetUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Returns an empty string rather than null when there is no user or the user has no icon.
     */
    public static String getUserIconUrl() {
        if (currentUser != null && currentUser.getIcon() != null) {
            return currentUser.getIcon().getFileUrl();
        }
        return "";
    }
}
