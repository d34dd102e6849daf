// Part of the stand-in for the cloud SDK cn.bmob.v3 (no class of the SDK): the backend's store, on this machine.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the stand-in for the cloud SDK (cn.bmob.v3): the backend's own work, done on this
 * machine. Under the app's files dir, bmob/TABLE.json holds one table as a JSON object from
 * objectId to row; a row holds the entity's non-null fields by name, a field holding another
 * BmobObject (a pointer) as that object's objectId. bmob/currentUser holds the logged-in user's
 * objectId, bmob/files/ the uploaded files.
 */
public final class LocalStore {

    static final Gson GSON = new Gson();
    private static final String ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new Random();
    private static final Map<String, JsonObject> tables = new HashMap<>();
    private static File dir;

    /** Work done for a caller, and the listener told of its result. */
    public interface Work<R> {
        R run() throws BmobException;
    }

    public interface Done<R> {
        void done(R result, BmobException e);
    }

    static synchronized void open(Context context) {
        dir = new File(context.getFilesDir(), "bmob");
        dir.mkdirs();
        tables.clear();
    }

    /** Does the work now and tells done (if any) of its result on the main thread, as the SDK does. */
    public static <R> void run(Work<R> work, final Done<R> done) {
        R result = null;
        BmobException error = null;
        try {
            // The work runs on the caller's thread, which waits for it to finish, whereas the SDK
            // sends the request in the background; only the listener's call is moved to the main
            // thread.
            result = work.run();
        } catch (BmobException e) {
            error = e;
        }
        if (done != null) {
            final R r = result;
            final BmobException e = error;
            new Handler(Looper.getMainLooper()).post(() -> done.done(r, e));
        }
    }

    static String tableOf(Class<?> cls) {
        if (BmobUser.class.isAssignableFrom(cls)) {
            return "_User";
        }
        if (BmobInstallation.class.isAssignableFrom(cls)) {
            return "_Installation";
        }
        return cls.getSimpleName();
    }

    static synchronized JsonObject table(String name) {
        JsonObject rows = tables.get(name);
        if (rows == null) {
            File file = new File(dir, name + ".json");
            rows = file.exists() ? JsonParser.parseString(read(file)).getAsJsonObject() : new JsonObject();
            tables.put(name, rows);
        }
        return rows;
    }

    private static void write(String name) {
        write(new File(dir, name + ".json"), GSON.toJson(table(name)));
    }

    static synchronized String insert(BmobObject object) {
        insertAll(Collections.singletonList(object));
        return object.getObjectId();
    }

    /** Gives each object a new objectId and stores it as a new row. */
    static synchronized void insertAll(List<BmobObject> objects) {
        Set<String> touched = new LinkedHashSet<>();
        for (BmobObject object : objects) {
            String name = tableOf(object.getClass());
            JsonObject rows = table(name);
            String id;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
                }
                id = sb.toString();
            } while (rows.has(id));
            // The row gets no createdAt or updatedAt column, which the backend adds to every row
            // it stores. A condition on those columns therefore never matches, and a sort on them
            // compares missing values.
            JsonObject row = toRow(object);
            row.addProperty("objectId", id);
            rows.add(id, row);
            object.setObjectId(id);
            touched.add(name);
        }
        for (String name : touched) {
            write(name);
        }
    }

    /**
     * Writes the object's non-null fields into the row objectId; a column in increments is raised
     * by its amount on the stored value instead.
     */
    static synchronized void update(BmobObject object, String objectId, Map<String, Integer> increments)
            throws BmobException {
        updateRow(object, objectId, increments);
        write(tableOf(object.getClass()));
    }

    /** Updates each object's row; one missing row fails the batch after the others are written. */
    static synchronized void updateAll(List<BmobObject> objects) throws BmobException {
        Set<String> touched = new LinkedHashSet<>();
        BmobException error = null;
        for (BmobObject object : objects) {
            try {
                updateRow(object, object.getObjectId(), null);
                touched.add(tableOf(object.getClass()));
            } catch (BmobException e) {
                error = e;
            }
        }
        for (String name : touched) {
            write(name);
        }
        if (error != null) {
            throw error;
        }
    }

    private static void updateRow(BmobObject object, String objectId, Map<String, Integer> increments)
            throws BmobException {
        JsonObject row = objectId == null ? null : table(tableOf(object.getClass())).getAsJsonObject(objectId);
        if (row == null) {
            throw new BmobException(101, "object not found for " + objectId);
        }
        for (Map.Entry<String, JsonElement> column : toRow(object).entrySet()) {
            if (increments == null || !increments.containsKey(column.getKey())) {
                row.add(column.getKey(), column.getValue());
            }
        }
        if (increments != null) {
            for (Map.Entry<String, Integer> increment : increments.entrySet()) {
                JsonElement old = row.get(increment.getKey());
                long value = old == null || old.isJsonNull() ? 0 : old.getAsLong();
                row.addProperty(increment.getKey(), value + increment.getValue());
            }
        }
    }

    static synchronized void delete(BmobObject object) throws BmobException {
        String name = tableOf(object.getClass());
        if (object.getObjectId() == null || table(name).remove(object.getObjectId()) == null) {
            throw new BmobException(101, "object not found for " + object.getObjectId());
        }
        write(name);
    }

    static synchronized void signUp(BmobUser user, String username, String password) throws BmobException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new BmobException(304, "username or password is null.");
        }
        if (userRow(username) != null) {
            throw new BmobException(202, "username '" + username + "' already taken.");
        }
        insert(user);
        write(new File(dir, "currentUser"), user.getObjectId());
    }

    /** Checks the password; the stored user's fields are copied onto user, who becomes the current one. */
    static synchronized void login(BmobUser user, String username, String password) throws BmobException {
        JsonObject row = username == null ? null : userRow(username);
        JsonElement stored = row == null ? null : row.get("password");
        if (stored == null || password == null || !password.equals(stored.getAsString())) {
            throw new BmobException(101, "username or password incorrect.");
        }
        Object found = fromRow(user.getClass(), row, Collections.emptySet());
        try {
            for (Class<?> c = user.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (f.get(found) != null) {
                            f.set(user, f.get(found));
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        write(new File(dir, "currentUser"), user.getObjectId());
    }

    static synchronized <T> T currentUser(Class<T> cls) {
        File file = new File(dir, "currentUser");
        JsonObject row = file.exists() ? table("_User").getAsJsonObject(read(file)) : null;
        return row == null ? null : fromRow(cls, row, Collections.emptySet());
    }

    private static JsonObject userRow(String username) {
        for (Map.Entry<String, JsonElement> entry : table("_User").entrySet()) {
            JsonElement name = entry.getValue().getAsJsonObject().get("username");
            if (name != null && username.equals(name.getAsString())) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps a copy of the file's bytes in the store and returns a file: URL to it. */
    public static String keepFile(File file) throws BmobException {
        try {
            File files = new File(dir, "files");
            files.mkdirs();
            File kept = new File(files, System.nanoTime() + "_" + file.getName());
            Files.copy(file.toPath(), kept.toPath());
            return kept.toURI().toString();
        } catch (IOException e) {
            throw new BmobException(9015, e.toString());
        }
    }

    /** The object's columns: its non-null fields below BmobObject, a BmobObject as its objectId. */
    static JsonObject toRow(Object object) {
        JsonObject row = new JsonObject();
        try {
            for (Field f : columns(object.getClass())) {
                Object value = f.get(object);
                if (value instanceof BmobObject) {
                    value = ((BmobObject) value).getObjectId();
                }
                if (value != null) {
                    row.add(f.getName(), GSON.toJsonTree(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    /** A row as an object of cls; a pointer column named in include is filled from its own table. */
    static <T> T fromRow(Class<T> cls, JsonObject row, Collection<String> include) {
        JsonObject values = row.deepCopy();
        if (BmobUser.class.isAssignableFrom(cls)) {
            values.remove("password");
        }
        Map<Field, String> pointers = new HashMap<>();
        for (Field f : columns(cls)) {
            if (BmobObject.class.isAssignableFrom(f.getType()) && values.has(f.getName())) {
                pointers.put(f, values.remove(f.getName()).getAsString());
            }
        }
        T object = GSON.fromJson(values, cls);
        try {
            for (Map.Entry<Field, String> pointer : pointers.entrySet()) {
                Field f = pointer.getKey();
                JsonObject target = include.contains(f.getName())
                        ? table(tableOf(f.getType())).getAsJsonObject(pointer.getValue()) : null;
                if (target != null) {
                    f.set(object, fromRow(f.getType(), target, Collections.emptySet()));
                } else {
                    BmobObject ref = (BmobObject) GSON.fromJson(new JsonObject(), f.getType());
                    ref.setObjectId(pointer.getValue());
                    f.set(object, ref);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != BmobObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Orders two column values: numbers by value, other values by their text, a missing value first. */
    static int compare(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return aMissing == bMissing ? 0 : aMissing ? -1 : 1;
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive pa = a.getAsJsonPrimitive();
            JsonPrimitive pb = b.getAsJsonPrimitive();
            if (pa.isNumber() && pb.isNumber()) {
                return Double.compare(pa.getAsDouble(), pb.getAsDouble());
            }
            return pa.getAsString().compareTo(pb.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
