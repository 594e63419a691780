/*
 * Fills and sends the three survey forms (warga, kyai, tokoh) opened from MainActivity's drawer.
 * The tests check the parameters each form sends, how choices turn into numbers, the sizes of the
 * camera photo and the toasts that stop a form with an empty required row. Forms are filled with
 * label and value pairs in the order a user would follow, because the province decides the
 * kabupaten list. Another test checks that repeated sends reuse Volley's request threads.
 */
package cak.imin.wapres.cakimin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;
import cak.imin.wapres.cakimin.ui.fragment.notif.NotifikasiFragment;
import cak.imin.wapres.cakimin.utils.Utils;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SurveyTest extends AppTest {
    /**
     * Label and value pairs for fill. Provinsi comes last, so the Kabupaten list can be checked
     * right after it.
     */
    private static final String[] PERSONAL = {"Nama", "Sari", "No.HP", "0815", "L/P", "Perempuan", "Umur", "31-40", "Provinsi", "JAWA BARAT"};
    private static final String[] PLACE = {"Kabupaten", "KOTA BANDUNG", "Kecamatan", "Coblong", "Desa/Kelurahan", "Dago"};
    /**
     * The warga form's own rows. Its Suka question is not among them, so it keeps its default
     * answer, checked below as Tidak Jawab.
     */
    private static final String[] WARGA = {"Nama KK", "Joko", "Alamat", "Jl. Dago 1", "RT", "01", "RW", "02", "Tahu Cak Imin ?", "Tahu",
            "Cak Imin Wakil Ketua DPR Termuda ?", "Ya", "Menteri Tenaga Kerja 2009 -2014 ?", "Tidak",
            "Setuju jika Cak Imin sebagai Cawapres 2019?", "Setuju", "Apa yang harus cak Imin perjuangkan ?", "Petani",
            "Siapa Capres yang pantas dengan Cak Imin ?", "Siapa saja", "Bersedia Membantu/mengkampanyekan Cak Imin ?", "Ya",
            "Atribut yg diberikan?", "Sticker, Kaos"};
    /**
     * Rows shared by the kyai and tokoh forms, which ask the same questions.
     */
    private static final String[] QUESTIONS = {"Tahu Cak Imin ?", "Tidak", "Suka Cak Imin ?", "Suka",
            "Setuju Cak Imin Maju jadi Cawapres 2019 ?", "Tidak Jawab", "Apa yang harus cak Imin perjuangkan ?", "Nelayan",
            "Atribut yg diberikan?", "Kalender"};

    /** Opens the survey from the drawer and fills the personal rows, checking the kabupaten of the province. */
    private static Fragment survey(MainActivity main, int item, String... more) {
        Fragment screen = open(main, item);
        fill(form(screen), PERSONAL);
        // The list offered for Kabupaten must be that of province 32, the id that JAWA BARAT is
        // sent as.
        assertEquals(Helper.getKabupaten("32"), fill(form(screen), "Kabupaten", "KOTA BANDUNG"));
        fill(form(screen), PLACE);
        fill(form(screen), more);
        return screen;
    }

    private static MainActivity main() {
        return main(new User("5", "Budi", "budi@contoh.id", "")).get();
    }

    /** Sends from the toolbar; the stand-in's answer shows the success dialog, whose button goes back home. */
    private static Map<String, String> send(MainActivity main, Fragment screen, String path) throws Exception {
        int before = count(path);
        tap(screen, R.id.action_send);
        Map<String, String> sent = sent(path, before);
        waitFor(() -> dialog().getContentView() != null && dialogText().equals(app().getString(R.string.info_success)));
        ok();
        assertTrue(screen(main) instanceof NotifikasiFragment);
        return sent;
    }

    @Test
    public void aFilledWargaSurveyIsSentWithIdsAndAnswers() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_warga, WARGA);
        assertEquals("Tidak Jawab", input(form(screen), "Suka Cak Imin ?").getText().toString());

        Map<String, String> sent = send(main, screen, "PostWarga");

        assertEquals("5", sent.get("id"));
        assertEquals("Sari", sent.get("nm"));
        assertEquals("Joko", sent.get("kk"));
        assertEquals("2", sent.get("jk"));
        // 31-40 is sent as um 2, and Perempuan as jk 2.
        assertEquals("2", sent.get("um"));
        assertEquals("32", sent.get("ipo"));
        assertEquals("3273", sent.get("ika"));
        assertEquals("Sticker, Kaos", sent.get("atr"));
        // cd is the send time: a four-digit year, month and day, then a literal %, then hours,
        // minutes and seconds.
        assertTrue(sent.get("cd").matches("\\d{4}-\\d\\d-\\d\\d%\\d\\d:\\d\\d:\\d\\d"));
        // All answers travel in one p value. Each expected pair is only searched for in it, so
        // their order and separators go unchecked.
        for (String answer : new String[]{"p1=1", "p2=3", "p3=1", "p4=Petani", "p5=1", "p6=2", "p7=Siapa saja", "p8=1"}) {
            assertTrue(sent.get("p"), sent.get("p").contains(answer));
        }
        assertFalse("no photo taken", sent.containsKey("photo"));
    }

    @Test
    public void anEmptyRequiredWargaFieldIsNamedAndNothingIsSent() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_warga, WARGA);
        fill(form(screen), "RT", "");
        int before = count("PostWarga");

        tap(screen, R.id.action_send);

        // This toast has two spaces and no "Data", unlike the one for Kabupaten, so the exact text
        // matters.
        assertEquals("RT,  Masih Belum Terisi..!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(before, count("PostWarga"));
    }

    private static long requestThreads() {
        // Counts the live Volley NetworkDispatcher threads in the JVM; every started RequestQueue
        // runs its own set of them.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void aSecondWargaSurveyIsSentWithoutStartingMoreRequestThreads() throws Exception {
        MainActivity main = main();
        send(main, survey(main, R.id.nav_warga, WARGA), "PostWarga");
        long threads = requestThreads();

        send(main, survey(main, R.id.nav_warga, WARGA), "PostWarga");

        assertEquals(threads, requestThreads());
    }

    @Test
    public void aPhotoTakenWithTheCameraShowsRoundAndIsSent() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_kyai, QUESTIONS);

        screen.getView().findViewById(R.id.rv_photo).performClick();
        // Tapping rv_photo starts ACTION_IMAGE_CAPTURE for a result. The test then answers as a
        // camera would, with the picture in the "data" extra.
        ShadowActivity.IntentForResult camera = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap taken = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));

        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.getView().findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        // The 200 by 100 picture is shown as a 250 by 250 square, although it is twice as wide as
        // it is high.
        assertEquals(250, shown.getWidth());
        assertEquals(250, shown.getHeight());
        Bitmap sent = Utils.getBitmapImage(send(main, screen, "PostKyai").get("photo"));
        // The sent copy keeps the 2:1 shape at 160 by 80, a scale of 0.8; Utils.getBitmapImage
        // decodes the photo parameter back into a bitmap.
        assertEquals(160, sent.getWidth());
        assertEquals(80, sent.getHeight());
    }

    @Test
    public void aFilledKyaiSurveyIsSentWithItsFourAnswers() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_kyai, QUESTIONS);

        Map<String, String> sent = send(main, screen, "PostKyai");

        assertEquals("5", sent.get("id"));
        assertEquals("2", sent.get("jk"));
        assertEquals("3273", sent.get("ika"));
        assertEquals("Kalender", sent.get("atr"));
        // With QUESTIONS, the Tahu question's Tidak gives p1=2, Suka gives p2=1 and Tidak Jawab
        // gives p3=3. The free-text answer is sent as typed.
        for (String answer : new String[]{"p1=2", "p2=1", "p3=3", "p4=Nelayan"}) {
            assertTrue(sent.get("p"), sent.get("p").contains(answer));
        }
    }

    @Test
    public void aFilledTokohSurveyIsSentWithItsJabatan() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_tokoh, QUESTIONS);
        fill(form(screen), "Jabatan", "Ketua RW");

        Map<String, String> sent = send(main, screen, "PostTokoh");

        assertEquals("Ketua RW", sent.get("jabatan"));
        assertEquals("2", sent.get("um"));
        assertTrue(sent.get("p"), sent.get("p").contains("p4=Nelayan"));
    }

    @Test
    public void anotherProvinceClearsTheChosenKabupatenAndItIsAskedFor() throws Exception {
        MainActivity main = main();
        Fragment screen = survey(main, R.id.nav_kyai, QUESTIONS);
        fill(form(screen), "Provinsi", "BALI");
        // Choosing BALI after JAWA BARAT empties the Kabupaten row, so the send below is refused
        // with a toast naming it.
        assertEquals("", input(form(screen), "Kabupaten").getText().toString());
        int before = count("PostKyai");

        tap(screen, R.id.action_send);

        assertEquals("Kabupaten, Data Masih Belum Terisi..!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(before, count("PostKyai"));
    }

    @Test
    public void anUnansweredQuestionIsNamedAndNothingIsSent() throws Exception {
        MainActivity main = main();
        for (int item : new int[]{R.id.nav_kyai, R.id.nav_tokoh}) {
            Fragment screen = survey(main, item, QUESTIONS);
            fill(form(screen), "Apa yang harus cak Imin perjuangkan ?", "");
            // Both paths are summed, so a request to either form counts as a send.
            int before = count("PostKyai") + count("PostTokoh");

            tap(screen, R.id.action_send);

            // The fourth question, sent as p4, is named Pertanyaan Keempat in the toast.
            assertEquals("Pertanyaan Keempat,  Masih Belum Terisi..!", ShadowToast.getTextOfLatestToast());
            Thread.sleep(200);
            assertEquals(before, count("PostKyai") + count("PostTokoh"));
            // Going home first means the next survey opens fresh from the drawer.
            tapNavigation(screen);
        }
    }
}
