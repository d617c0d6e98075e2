// Part of the LitePal stand-in (org.litepal): the SQLite side, a table per entity class.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each entity class gets a table named after the class, with an "id" key and one column per
 * String, number, boolean or Date field (Dates as epoch milliseconds). Conditions come as LitePal
 * passes them: the SQL with "?" first, then the values.
 */
public final class Tables {
    private static final Map<Class<?>, String> SQL_TYPES = new HashMap<>();
    private static final Set<Class<?>> created = new HashSet<>();
    private static SQLiteOpenHelper helper;

    static {
        SQL_TYPES.put(String.class, "TEXT");
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class, Short.class,
                boolean.class, Boolean.class, Date.class}) {
            SQL_TYPES.put(c, "INTEGER");
        }
        for (Class<?> c : new Class<?>[]{double.class, Double.class, float.class, Float.class}) {
            SQL_TYPES.put(c, "REAL");
        }
    }

    private Tables() {
    }

    public static synchronized void open(Context context) {
        // The database name and version are fixed here, and onCreate and onUpgrade do nothing. In
        // real LitePal they come from litepal.xml, and tables are changed when that version goes
        // up. In this stub, db() only issues CREATE TABLE IF NOT EXISTS, so an existing table is
        // never changed.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static <T> List<T> find(Class<T> type, String[] conditions, String order) {
        List<Field> fields = columns(type);
        List<T> list = new ArrayList<>();
        try (Cursor c = db(type).query(type.getSimpleName(), null, where(conditions), args(conditions), null, null, order)) {
            while (c.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) item).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (!c.isNull(i)) {
                        f.set(item, read(c, i, f.getType()));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static int delete(Class<?> type, String[] conditions) {
        return db(type).delete(type.getSimpleName(), where(conditions), args(conditions));
    }

    static SQLiteDatabase db(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        synchronized (Tables.class) {
            if (created.add(type)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                        + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : columns(type)) {
                    sql.append(", ").append(f.getName()).append(' ').append(SQL_TYPES.get(f.getType()));
                }
                db.execSQL(sql.append(')').toString());
            }
        }
        return db;
    }

    static ContentValues values(Object item) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(item.getClass())) {
                Object v = f.get(item);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Date) {
                    values.put(f.getName(), ((Date) v).getTime());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Instance fields of supported types, from the class up to LitePalSupport; "id" is the key. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && SQL_TYPES.containsKey(f.getType()) && !"id".equalsIgnoreCase(f.getName())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return new Date(c.getLong(i));
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
