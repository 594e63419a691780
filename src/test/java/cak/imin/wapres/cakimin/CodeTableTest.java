/*
 * Checks the fixed lookup tables, the form definitions and the stored settings the app depends on,
 * running under AppTest's Robolectric setup. The tests pin name-to-id mapping for provinces and
 * kabupaten, MasterJawaban's one-based answer ids, and that every posted field of the four forms
 * has a form row with its tag. They also check how MyPreferenceManager stores, updates and clears
 * the user and the three region flags.
 */
package cak.imin.wapres.cakimin;

import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.app.MasterForm;
import cak.imin.wapres.cakimin.app.MasterJawaban;
import cak.imin.wapres.cakimin.helper.MyPreferenceManager;
import cak.imin.wapres.cakimin.model.PostData;
import cak.imin.wapres.cakimin.model.User;

import org.junit.Test;

import java.util.List;

import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CodeTableTest extends AppTest {

    @Test
    public void provincesAndKabupatenMapBetweenNamesAndIds() {
        assertEquals(34, Helper.getProvinsi().size());
        assertEquals("32", Helper.getIdByNameProv("JAWA BARAT"));
        // Names match case-sensitively: the mixed-case form of a listed name finds no id and gives
        // "" rather than null.
        assertEquals("", Helper.getIdByNameProv("Jawa Barat"));
        assertEquals("ACEH", Helper.getNameByIdProv("11"));
        // Ids match as exact strings, so adding a leading zero finds nothing.
        assertEquals("", Helper.getNameByIdProv("011"));
        List<String> kabupaten = Helper.getKabupaten("32");
        assertEquals(27, kabupaten.size());
        for (String name : kabupaten) {
            // Every kabupaten under province 32 has an id that starts with the province id.
            assertTrue(name, Helper.getIdByNameKab(name).startsWith("32"));
        }
        // getKabupaten takes a province id; given a province name, it returns an empty list.
        assertTrue(Helper.getKabupaten("JAWA BARAT").isEmpty());
        // A kabupaten outside province 32 still resolves, so this lookup is not limited to one
        // province.
        assertEquals("5272", Helper.getIdByNameKab("KOTA BIMA"));
        // A province id passed to the kabupaten lookup finds no name.
        assertEquals("", Helper.getNameByIdKab("32"));
    }

    @Test
    public void answersMapToOneBasedIds() {
        // Answer ids start at 1: Perempuan maps to 2 and Laki-Laki to 1, while 3 has no gender
        // name and gives "".
        assertEquals("2", MasterJawaban.getIdByNameJk("Perempuan"));
        assertEquals("Laki-Laki", MasterJawaban.getNameByIdJk("1"));
        assertEquals("", MasterJawaban.getNameByIdJk("3"));
        assertEquals("3", MasterJawaban.getIdByNameSuka("Tidak Jawab"));
        assertEquals("4", MasterJawaban.getIdByNameUmur(">50"));
        // Answer names also match case-sensitively, so "ya" finds no id.
        assertEquals("", MasterJawaban.getIdByNameYa("ya"));
    }

    @Test
    public void everyPostedKeyHasItsFormRow() {
        // Each pair holds a form's posted fields and its rows; the casts below depend on that
        // order.
        Object[][] forms = {{MasterForm.initPostProfil(), MasterForm.getFormProfil()}, {MasterForm.initPostWarga(), MasterForm.getFormWarga()},
                {MasterForm.initPostKyai(), MasterForm.getFormKyai()}, {MasterForm.initPostTokoh(), MasterForm.getFormTokoh()}};
        for (Object[] form : forms) {
            for (PostData post : (List<PostData>) form[0]) {
                boolean found = false;
                for (FormObject row : (List<FormObject>) form[1]) {
                    // Once any FormElement row carries the post's tag, the |= keeps found true;
                    // rows of other FormObject kinds never match.
                    found |= row instanceof FormElement && ((FormElement) row).getTag() == post.getTag();
                }
                assertTrue(post.getTitle(), found);
                // Every posted field must be required, except those posted as p2 and atr.
                assertEquals(post.getTitle(), !post.getTitle().equals("p2") && !post.getTitle().equals("atr"), post.getRequired());
            }
        }
    }

    @Test
    public void theUserAndTheSettingsAreStoredUpdatedAndCleared() {
        MyPreferenceManager prefs = new MyPreferenceManager(app());
        assertNull(prefs.getUser());
        prefs.storeUser(new User("3", "Budi", "budi@contoh.id", "foto"));
        // A new manager reads the same user back, so the user lives in the preferences and not in
        // the manager object.
        assertEquals("budi@contoh.id", new MyPreferenceManager(app()).getUser().getEmail());
        prefs.updateUser(new User("3", "Eka", "eka@contoh.id", ""));
        assertEquals("Eka", prefs.getUser().getName());
        prefs.clear();
        assertNull(prefs.getUser());
        prefs.storeUser(new User(null, "Tanpa", "id@contoh.id", ""));
        // A user stored with a null id reads back as no user at all.
        assertNull("a user without id is none", prefs.getUser());

        // Each region flag reads false until its store method has run.
        assertFalse(prefs.getSettingProv());
        prefs.storeSettingProv();
        prefs.storeSettingKab();
        prefs.storeSettingKec();
        assertTrue(prefs.getSettingProv() && prefs.getSettingKab() && prefs.getSettingKec());
        prefs.clearSetting();
        // clearSetting resets all three flags together.
        assertFalse(prefs.getSettingProv() || prefs.getSettingKab() || prefs.getSettingKec());
    }
}
