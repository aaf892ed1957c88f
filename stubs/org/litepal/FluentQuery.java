// Stand-in for org.litepal.FluentQuery (LitePal, not served): the query that LitePal.where(...) starts.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, conditions, null);
    }

    /** 第一条匹配的行，没有则为 null */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
