/*
 * Binds one Atribut into an item_atribut row: its ket text becomes the title, its date text fills
 * the date view, and Glide loads its foto into the image view scaled with fitCenter. The three
 * views are looked up once in the constructor and reused each time setData rebinds the holder.
 */
package cak.imin.wapres.cakimin.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.model.Atribut;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AtributViewHolder extends BaseViewHolder<Atribut> {

    private TextView mTv_title;
    private ImageView mIv_photo;
    private TextView mTv_date;

    public AtributViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_atribut);
        mTv_title = $(R.id.tv_title);
        mIv_photo = $(R.id.iv_photo);
        mTv_date = $(R.id.tv_date);
    }

    @Override
    public void setData(Atribut atribut) {
        Log.i("ViewHolder", "position" + getDataPosition());
        mTv_title.setText(atribut.getKet());
        mTv_date.setText(atribut.getDate());

        Glide.with(mIv_photo.getContext()).load(atribut.getFoto()).fitCenter().into(mIv_photo);
    }
}
