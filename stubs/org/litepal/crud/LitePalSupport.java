// Stand-in for org.litepal.crud.LitePalSupport (LitePal, not served): base of a model stored as one row of the table
// named after its class; save() inserts or, once stored, updates that row; delete() removes it.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** 行 id，未保存时为 0 */
    long baseObjId;

    /** 未保存过则插入，否则按 id 更新全部字段；失败（如 NOT NULL 字段为空）返回 false */
    public boolean save() {
        try {
            SQLiteDatabase db = DataHandler.getDatabase();
            ContentValues values = new ContentValues();
            for (Field field : DataHandler.columnFields(getClass())) {
                DataHandler.putValue(values, field.getName(), field.get(this));
            }
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = db.insertOrThrow(table, null, values);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 删除本行，返回删除的行数；未保存过的对象返回 0 */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = DataHandler.getDatabase().delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
