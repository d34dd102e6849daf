/*
 * Each call opens the database file and closes it again, and TableInfo reads the annotations anew
 * every time, unlike xUtils, which keeps its database open and caches the table details of each
 * class.
 */
package org.xutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 3's DbManager (x.getDb): a small ORM on an SQLiteDatabase under the app's
 * database path. Entities name their table with @Table and their columns with @Column; a table is
 * created when first used. Values always go to SQLite as parameters.
 */
public final class DbManager {

    private final DaoConfig config;

    DbManager(DaoConfig config) {
        this.config = config;
    }

    public void save(Object entity) throws DbException {
        SQLiteDatabase db = open();
        try {
            insert(db, entity);
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            db.close();
        }
    }

    /** Saves one entity or each entity of a List, replacing the row of the same id. */
    public void saveOrUpdate(Object entity) throws DbException {
        SQLiteDatabase db = open();
        try {
            db.beginTransaction();
            try {
                if (entity instanceof List) {
                    for (Object item : (List<?>) entity) {
                        saveOrUpdate(db, item);
                    }
                } else {
                    saveOrUpdate(db, entity);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            db.close();
        }
    }

    /**
     * Unlike xUtils, this declares no DbException, and the Selector offers only where, and and
     * findFirst, with no findAll, orderBy, limit or count.
     */
    public <T> Selector<T> selector(Class<T> entityType) {
        return new Selector<T>(entityType);
    }

    private SQLiteDatabase open() throws DbException {
        try {
            File file = x.app().getDatabasePath(config.getDbName());
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void saveOrUpdate(SQLiteDatabase db, Object entity) throws DbException {
        TableInfo table = TableInfo.of(entity.getClass());
        Object id = table.get(table.id, entity);
        if (table.autoGen && (id == null || ((Number) id).longValue() == 0)) {
            insert(db, entity);
        } else if (db.insertWithOnConflict(table.create(db), null, table.values(entity, true),
                SQLiteDatabase.CONFLICT_REPLACE) == -1) {
            throw new DbException("saveOrUpdate failed: " + table.name);
        }
    }

    private void insert(SQLiteDatabase db, Object entity) throws DbException {
        TableInfo table = TableInfo.of(entity.getClass());
        long rowId = db.insertOrThrow(table.create(db), null, table.values(entity, !table.autoGen));
        if (table.autoGen) {
            table.set(table.id, entity, rowId);
        }
    }

    public static class DaoConfig {

        private String dbName = "xUtils.db";

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public String getDbName() {
            return dbName;
        }
    }

    /** selector(Class).where(column, op, value).and(column, op, value)... .findFirst() */
    public final class Selector<T> {

        private final Class<T> entityType;
        private final StringBuilder where = new StringBuilder();
        private final List<String> args = new ArrayList<String>();

        Selector(Class<T> entityType) {
            this.entityType = entityType;
        }

        public Selector<T> where(String columnName, String op, Object value) {
            where.append(" WHERE ");
            return append(columnName, op, value);
        }

        public Selector<T> and(String columnName, String op, Object value) {
            where.append(" AND ");
            return append(columnName, op, value);
        }

        /**
         * The op goes in verbatim before one placeholder and the value as one string, so a
         * collection is not expanded for IN or BETWEEN as xUtils's WhereBuilder does.
         */
        private Selector<T> append(String columnName, String op, Object value) {
            where.append('"').append(columnName).append("\" ").append(op).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
            return this;
        }

        public T findFirst() throws DbException {
            TableInfo table = TableInfo.of(entityType);
            SQLiteDatabase db = open();
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM \"" + table.create(db) + "\"" + where
                        + " LIMIT 1", args.toArray(new String[0]));
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    Constructor<T> constructor = entityType.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    T entity = constructor.newInstance();
                    for (Field field : table.columns) {
                        table.read(cursor, field, entity);
                    }
                    return entity;
                } finally {
                    cursor.close();
                }
            } catch (SQLException e) {
                throw new DbException(e);
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            } finally {
                db.close();
            }
        }
    }

    /** The table and columns an entity class names through its annotations. */
    private static final class TableInfo {

        final String name;
        final List<Field> columns = new ArrayList<Field>();
        Field id;
        boolean autoGen;

        private TableInfo(Class<?> type) throws DbException {
            Table table = type.getAnnotation(Table.class);
            if (table == null) {
                throw new DbException("no @Table on " + type.getName());
            }
            name = table.name();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    if (column.isId()) {
                        id = field;
                        autoGen = column.autoGen();
                    }
                }
            }
            if (id == null) {
                throw new DbException("no id column in " + type.getName());
            }
        }

        static TableInfo of(Class<?> type) throws DbException {
            return new TableInfo(type);
        }

        static String column(Field field) {
            return field.getAnnotation(Column.class).name();
        }

        /** Creates the table if it isn't there yet and returns its name. */
        String create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append('"').append(column(field)).append("\" ").append(sqlType(field.getType()));
                if (field == id) {
                    sql.append(autoGen ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());
            return name;
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == boolean.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            return "TEXT";
        }

        ContentValues values(Object entity, boolean withId) throws DbException {
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                if (field == id && !withId) {
                    continue;
                }
                String column = column(field);
                Object value = get(field, entity);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
            return values;
        }

        /** As xUtils does, a column is read through its getter (getName) where the entity has one. */
        Object get(Field field, Object entity) throws DbException {
            // Only a get prefix is tried; xUtils also looks for is-getters on boolean fields.
            String name = field.getName();
            try {
                return entity.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0))
                        + name.substring(1)).invoke(entity);
            } catch (NoSuchMethodException e) {
                try {
                    return field.get(entity);
                } catch (IllegalAccessException e2) {
                    throw new DbException(e2);
                }
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }

        void set(Field field, Object entity, long value) throws DbException {
            Class<?> type = field.getType();
            try {
                if (type == int.class || type == Integer.class) {
                    field.set(entity, (int) value);
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, value);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        /**
         * Fields are set directly, bypassing any setter xUtils would call, and only int, long,
         * boolean, double, float and String are filled, so a Date column, which xUtils converts,
         * stays at the field's default.
         */
        void read(Cursor cursor, Field field, Object entity) throws DbException {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0 || cursor.isNull(index)) {
                return;
            }
            Class<?> type = field.getType();
            try {
                if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == String.class) {
                    field.set(entity, cursor.getString(index));
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }
}
