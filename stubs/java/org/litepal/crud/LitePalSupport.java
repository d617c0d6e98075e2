// Stand-in for LitePal's LitePalSupport (org.litepal.crud): base class of stored entities; save()
// inserts the object or updates the row it came from, delete() removes that row.
package org.litepal.crud;

public class LitePalSupport {
    /** The row id; 0 while the object is not stored. */
    long baseObjId;

    public boolean save() {
        String table = getClass().getSimpleName();
        if (baseObjId > 0 && Tables.db(getClass()).update(table, Tables.values(this), "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = Tables.db(getClass()).insert(table, null, Tables.values(this));
        return baseObjId > 0;
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Tables.db(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
