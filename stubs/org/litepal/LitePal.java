// Stand-in for LitePal (org.litepal, not served by any registry): a small ORM over
// android.database.sqlite. One table per model class (named after the class), one column per
// non-static, non-transient field of a simple type (String, boolean, int, long, float, double and
// their boxes), plus an auto "id" column. The database is litepal.db of LitePalApplication.getContext().
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    private static SQLiteDatabase db;
    private static Context dbContext;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePalApplication.sContext = context;
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = query(modelClass, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, "id", null);
    }

    /** conditions: an optional where clause followed by its arguments. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), conditions.length > 0 ? conditions[0] : null,
                conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }

    /** Inserts the model's row, or updates it when the model was saved or read before. */
    public static boolean save(LitePalSupport model) {
        Class<?> c = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(c)) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (model.getBaseObjId() > 0) {
            return db(c).update(table(c), values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db(c).insert(table(c), null, values);
        model.setBaseObjId(id);
        return id > 0;
    }

    private static <T> List<T> query(Class<T> c, String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(c).query(table(c), null, null, null, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                java.lang.reflect.Constructor<T> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                T row = ctor.newInstance();
                ((LitePalSupport) row).setBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field f : fields(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, cursor.getString(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(row, cursor.getInt(i) != 0);
                    else if (t == int.class || t == Integer.class) f.set(row, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(row, cursor.getLong(i));
                    else if (t == float.class || t == Float.class) f.set(row, cursor.getFloat(i));
                    else f.set(row, cursor.getDouble(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()
                        && (t.isPrimitive() && t != char.class && t != byte.class && t != short.class
                        || t == String.class || t == Boolean.class || t == Integer.class
                        || t == Long.class || t == Float.class || t == Double.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (dbContext != LitePalApplication.getContext() || !db.isOpen()) {
            // (re)opened when the application (a new one per Robolectric test) changes
            dbContext = LitePalApplication.getContext();
            db = dbContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        if (tables.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
