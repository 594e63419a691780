/*
 * Binds one item to each of the five list row holders and checks that every row writes its item's
 * title and date into tv_title and tv_date. The Atribut row also has its photo loaded from a file
 * path in the cache directory.
 */
package cak.imin.wapres.cakimin;

import android.widget.FrameLayout;
import android.widget.TextView;

import cak.imin.wapres.cakimin.model.Atribut;
import cak.imin.wapres.cakimin.model.Berita;
import cak.imin.wapres.cakimin.model.Respon;
import cak.imin.wapres.cakimin.viewholder.AtributViewHolder;
import cak.imin.wapres.cakimin.viewholder.BeritaViewHolder;
import cak.imin.wapres.cakimin.viewholder.KyaiViewHolder;
import cak.imin.wapres.cakimin.viewholder.TokohViewHolder;
import cak.imin.wapres.cakimin.viewholder.WargaViewHolder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ListRowTest extends AppTest {

    /**
     * Binds item to row, compares both text views with the expected strings and returns the row,
     * so a caller can go on to check other views in it.
     */
    private static <M> BaseViewHolder<M> show(BaseViewHolder<M> row, M item, String title, String date) {
        row.setData(item);
        assertEquals(title, ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(date, ((TextView) row.itemView.findViewById(R.id.tv_date)).getText().toString());
        return row;
    }

    @Test
    public void eachRowShowsItsItemsTitleAndDate() {
        FrameLayout parent = new FrameLayout(app());
        // One Respon serves the warga, kyai and tokoh rows alike, so all three holders must read
        // the same two fields of it.
        Respon respon = new Respon("Sari", "2026-12-16");
        show(new WargaViewHolder(parent), respon, "Sari", "2026-12-16");
        show(new KyaiViewHolder(parent), respon, "Sari", "2026-12-16");
        show(new TokohViewHolder(parent), respon, "Sari", "2026-12-16");
        show(new BeritaViewHolder(parent), new Berita("Rapat akbar", "2026-12-15"), "Rapat akbar", "2026-12-15");

        BaseViewHolder<Atribut> atribut = show(new AtributViewHolder(parent),
                new Atribut("Baliho", "2026-12-14", app().getCacheDir() + "/baliho.jpg"), "Baliho", "2026-12-14");
        assertNotNull("Glide's load of the photo", atribut.itemView.findViewById(R.id.iv_photo).getTag());
    }
}
