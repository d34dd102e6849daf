package org.xutils;

import android.app.Application;

/**
 * Stand-in for xUtils 3's entry point org.xutils.x: holds the application and hands out the view
 * injector, the image loader and the local database managers.
 */
public final class x {

    private static Application app;
    private static boolean debug;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static ViewInjector view() {
        return ViewInjector.INSTANCE;
    }

    public static ImageManager image() {
        return ImageManager.INSTANCE;
    }

    public static DbManager getDb(DbManager.DaoConfig daoConfig) {
        return new DbManager(daoConfig);
    }

    public static class Ext {

        private Ext() {
        }

        public static void init(Application app) {
            x.app = app;
        }

        public static void setDebug(boolean debug) {
            x.debug = debug;
        }
    }
}
