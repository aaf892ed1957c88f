/*
 * Callback contract for three kinds of item tap: a trader in a list, a horizontal-list item with
 * no argument, and a trader type in a grid.
 */
package com.jalberia.onemoreagain.feature.main.listener;

import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;

public interface MainListItemClickListener {
    void onItemListClick(TraderModel trader);
    void onItemHorListClick();
    void onItemGridClick(TraderTypeModel traderType);


}
