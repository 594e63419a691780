/*
 * Callback for a click on a list item, given an int id and the clicked View.
 */
package cak.imin.wapres.cakimin.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int id, View v);
}
