// Stand-in for LitePal (org.litepal): entry points of a small ORM over the app's own SQLite
// database (see org.litepal.crud.Tables). initialize() must run first, e.g. in the Application.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Tables.open(context);
    }

    /** conditions[0] is the SQL condition with "?" placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Tables.find(modelClass, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.delete(modelClass, conditions);
    }
}
