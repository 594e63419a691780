/*
 * Binds one Berita into an item_berita row, putting its ket text into the tv_title view (held as
 * mTv_name) and its tanggal into tv_date. Views are found once in the constructor and reused on
 * every setData call, which also logs the data position.
 */
package cak.imin.wapres.cakimin.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.model.Berita;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class BeritaViewHolder extends BaseViewHolder<Berita> {

    private TextView mTv_name;
    private TextView mTv_date;

    public BeritaViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_berita);
        mTv_name = $(R.id.tv_title);
        mTv_date = $(R.id.tv_date);
    }

    @Override
    public void setData(Berita berita) {
        Log.i("ViewHolder", "position" + getDataPosition());
        mTv_name.setText(berita.getKet());
        mTv_date.setText(berita.getTanggal());
    }
}
