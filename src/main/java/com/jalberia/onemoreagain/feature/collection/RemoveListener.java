/*
 * Reports a remove tap: the page position and the list type, 0 for shops and 1 for goods.
 */
package com.jalberia.onemoreagain.feature.collection;

public interface RemoveListener {
    void removeListener(int position, int type);
}
