package com.kl.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small key-value cache kept in files under the app's cache folder. Each value may carry a
 * lifetime in seconds (-1: it never expires); an expired value reads as null and is removed.
 */
public final class CacheManager {

	private static CacheManager instance;

	private final File dir;

	private CacheManager(Context context) {
		dir = new File(context.getApplicationContext().getCacheDir(), "CacheManager");
		dir.mkdirs();
	}

	public static synchronized CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	public static CacheManager get(Context context) {
		return getInstance(context);
	}

	private File file(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	public void put(String key, Serializable value) {
		put(key, value, -1);
	}

	/**
	 * @param seconds how long the value stays readable; -1 keeps it until it is removed
	 */
	public synchronized void put(String key, Serializable value, int seconds) {
		long expiresAt = seconds < 0 ? -1 : System.currentTimeMillis() + seconds * 1000L;
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeLong(expiresAt);
			out.writeObject(value);
		} catch (Exception e) {
			file(key).delete();
		}
	}

	/**
	 * The stored value, or null when there is none, it has expired or it cannot be read.
	 */
	public synchronized Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			long expiresAt = in.readLong();
			if (expiresAt != -1 && System.currentTimeMillis() > expiresAt) {
				in.close();
				f.delete();
				return null;
			}
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public Object get(String key) {
		return getAsObject(key);
	}

	public String getAsString(String key) {
		Object value = getAsObject(key);
		return value == null ? null : value.toString();
	}

	public synchronized void remove(String key) {
		file(key).delete();
	}
}
