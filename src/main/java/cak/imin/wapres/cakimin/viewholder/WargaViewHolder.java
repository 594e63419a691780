/*
 * Binds one Respon into an item_warga row, showing its name in tv_title and its date in tv_date.
 * Views are found once in the constructor and reused on every setData call, which also logs the
 * data position.
 */
package cak.imin.wapres.cakimin.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.model.Respon;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class WargaViewHolder extends BaseViewHolder<Respon> {

    private TextView mTv_name;
    private TextView mTv_date;

    public WargaViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_warga);
        mTv_name = $(R.id.tv_title);
        mTv_date = $(R.id.tv_date);
    }

    @Override
    public void setData(Respon respon) {
        Log.i("ViewHolder", "position" + getDataPosition());
        mTv_name.setText(respon.getName());
        mTv_date.setText(respon.getDate());
    }
}
