/*
 * Defines, as static factory methods, the fields of a respondent-profile form and three survey
 * forms, each in two parallel shapes: a list of PostData entries and a list of FormMaster
 * FormObject items. The two lists of a form are tied by integer tags: every FormElement tag has a
 * PostData entry with the same tag, and headers have none, so a form list is longer than its
 * PostData list by its header count. The profile form also has a GetData list holding the same
 * eight keys as its PostData list, in the same order. Each call builds new lists, and no method
 * here reads state set by another.
 */
package cak.imin.wapres.cakimin.app;

import cak.imin.wapres.cakimin.model.GetData;
import cak.imin.wapres.cakimin.model.PostData;

import java.util.ArrayList;
import java.util.List;

import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormHeader;
import me.riddhimanadib.formmaster.model.FormObject;

/**
 * Has no fields and every method is static; the three survey pairs (Warga, Kyai, Tokoh) share one
 * tag layout, 211 to 223 for personal data and 1, 2, 31, 32, 4, 5, 6, 7 for questions, while the
 * profile pair uses 201 to 208.
 */
public class MasterForm {
    /**
     * Returns eight GetData entries built from bare keys; the keys match, in order, the third
     * argument of each initPostProfil entry, so a key added to one list has to be added to the
     * other to keep them aligned.
     */
    public static List<GetData> initGetProfil(){
        List<GetData> getItems = new ArrayList<GetData>();
        getItems.add(new GetData("nm"));
        getItems.add(new GetData("jk"));
        getItems.add(new GetData("hp"));
        getItems.add(new GetData("ipo"));
        getItems.add(new GetData("ika"));
        getItems.add(new GetData("ike"));
        getItems.add(new GetData("ide"));
        // The last key, the only one written out as a full word, is also the last key in
        // initPostProfil and pairs with form tag 208.
        getItems.add(new GetData("jabatan"));

        return getItems;
    }
    /**
     * Builds the profile's PostData entries, each with group "info", a tag, a key, a label ending
     * in a comma and a space, and the flag true; tags 201 to 208 are the tags getFormProfil sets
     * on its elements, so each entry here pairs with the element in the same position after the
     * header there.
     */
    public static List<PostData> initPostProfil(){
        List<PostData> postItems = new ArrayList<PostData>();
        // Worked pairing: tag 201 with key "nm" matches element11, the "Nama" element in
        // getFormProfil; the two tags must change together to stay paired.
        postItems.add(new PostData("info",201,"nm","Nama Responden, ", true));
        postItems.add(new PostData("info",202,"jk","Jenis Kelamin, ", true));
        postItems.add(new PostData("info",203,"hp","No.HP, ", true));
        postItems.add(new PostData("info",204,"ipo","Provinsi, ", true));
        postItems.add(new PostData("info",205,"ika","Kabupaten, ", true));
        postItems.add(new PostData("info",206,"ike","Kecamatan, ", true));
        postItems.add(new PostData("info",207,"ide","Desa, ", true));
        postItems.add(new PostData("info",208,"jabatan","Jabatan, ", true));
        return postItems;
    }
    /**
     * Returns a header followed by eight elements, nine FormObject items in all, against eight
     * PostData entries, because the header carries no tag and has no PostData counterpart.
     */
    public static List<FormObject> getFormProfil() {

        // The header takes no tag; it only titles the elements that follow it in the list.
        final FormHeader header1 = FormHeader.createInstance().setTitle("Personal Info");

        final FormElement element11 = FormElement.createInstance().setTag(201).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        // Options for choice elements are fetched from MasterJawaban or Helper at call time, so
        // each call of this method asks them again for their lists.
        final FormElement element12 = FormElement.createInstance().setTag(202).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        final FormElement element13 = FormElement.createInstance().setTag(203).setType(5).setTitle("No.Hp");
        final FormElement element14 = FormElement.createInstance().setTag(204).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        // Tag 205 is created with a title and type but with neither options nor a hint, unlike the
        // Provinsi element above it.
        final FormElement element15 = FormElement.createInstance().setTag(205).setType(8).setTitle("Kabupaten");
        final FormElement element16 = FormElement.createInstance().setTag(206).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        final FormElement element17 = FormElement.createInstance().setTag(207).setType(1).setTitle("Desa").setHint("Isi Nama Desa");
        final FormElement element18 = FormElement.createInstance().setTag(208).setType(8).setTitle("Jabatan").setOptions(MasterJawaban.getJabatan());

        // Items land in the returned list in the order they are added: header first, then tags 201
        // to 208 in ascending order.
        final List<FormObject> formItems = new ArrayList<>();
        formItems.add(header1);
        formItems.add(element11);
        formItems.add(element12);
        formItems.add(element13);
        formItems.add(element14);
        formItems.add(element15);
        formItems.add(element16);
        formItems.add(element17);
        formItems.add(element18);

        // The list is created on each call, so a caller can add or remove items without touching a
        // list another call returned.
        return formItems;
    }

    /**
     * Builds the 21 PostData entries of the Warga survey: twelve "info" entries tagged 211 to 222,
     * eight "soal" entries for the questions, and one last "info" entry tagged 223; initPostKyai
     * and initPostTokoh build the same entries.
     */
    public static List<PostData> initPostWarga(){
        List<PostData> postItems = new ArrayList<PostData>();
        postItems.add(new PostData("info",211,"nm","Nama Responden, ", true));
        postItems.add(new PostData("info",212,"kk","Nama KK, ", true));
        postItems.add(new PostData("info",213,"hp","No.HP, ", true));
        postItems.add(new PostData("info",214,"jk","Jenis Kelamin, ", true));
        postItems.add(new PostData("info",215,"um","Umur, ", true));
        postItems.add(new PostData("info",216,"ipo","Provinsi, ", true));
        postItems.add(new PostData("info",217,"ika","Kabupaten, ", true));
        postItems.add(new PostData("info",218,"ike","Kecamatan, ", true));
        postItems.add(new PostData("info",219,"ide","Desa/Kelurahan, ", true));
        postItems.add(new PostData("info",220,"adr","Alamat, ", true));
        postItems.add(new PostData("info",221,"rt","RT, ", true));
        postItems.add(new PostData("info",222,"rw","RW, ", true));
        // Question entries pair tag, key and label as follows: 1 with p1 and Pertanyaan 1, 2 with
        // p2, 31 with p5 and Pertanyaan 3, 32 with p6 and Pertanyaan 4, 4 with p3 and Pertanyaan
        // 5, 5 with p4 and Pertanyaan 6, then 6 with p7 and 7 with p8; the key number follows
        // neither the tag nor the label, so pairing with form elements goes by tag.
        postItems.add(new PostData("soal",1,"p1","Pertanyaan 1, ", true));
        // Tag 2 is one of two entries created with the flag false; its form element is the one
        // given the starting value "Tidak Jawab".
        postItems.add(new PostData("soal",2,"p2","Pertanyaan 2, ", false));
        postItems.add(new PostData("soal",31,"p5","Pertanyaan 3, ", true));
        postItems.add(new PostData("soal",32,"p6","Pertanyaan 4, ", true));
        postItems.add(new PostData("soal",4,"p3","Pertanyaan 5, ", true));
        postItems.add(new PostData("soal",5,"p4","Pertanyaan 6, ", true));
        postItems.add(new PostData("soal",6,"p7","Pertanyaan 7, ", true));
        postItems.add(new PostData("soal",7,"p8","Pertanyaan 8, ", true));
        // Tag 223 is the other entry with the flag false, and it sits after the questions here
        // just as its element sits last in the form list.
        postItems.add(new PostData("info",223,"atr","Atribut, ", false));
        return postItems;
    }
    /**
     * Returns two groups, a "Personal Info" header with twelve elements tagged 211 to 222 and a
     * "Pertanyaan" header with nine elements, 23 items in all against the 21 PostData entries of
     * initPostWarga; the difference of two is the two headers.
     */
    public static List<FormObject> getFormWarga() {

        final FormHeader header1 = FormHeader.createInstance().setTitle("Personal Info");

        // The personal elements repeat the profile layout with extra fields (Nama KK, Umur,
        // Alamat, RT, RW) and a different tag range, 211 onwards instead of 201.
        final FormElement element11 = FormElement.createInstance().setTag(211).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        final FormElement element12 = FormElement.createInstance().setTag(212).setType(1).setTitle("Nama KK").setHint("Isi Nama KK");
        final FormElement element13 = FormElement.createInstance().setTag(213).setType(5).setTitle("No.HP");
        final FormElement element14 = FormElement.createInstance().setTag(214).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        final FormElement element15 = FormElement.createInstance().setTag(215).setType(8).setTitle("Umur").setOptions(MasterJawaban.getUmur());
        final FormElement element16 = FormElement.createInstance().setTag(216).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        final FormElement element17 = FormElement.createInstance().setTag(217).setType(8).setTitle("Kabupaten");
        final FormElement element18 = FormElement.createInstance().setTag(218).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        final FormElement element19 = FormElement.createInstance().setTag(219).setType(1).setTitle("Desa/Kelurahan").setHint("Isi Nama Desa/Kelurahan");
        // Alamat is the only personal element built with setType(2), the type also used for
        // question tag 5 below.
        final FormElement element20 = FormElement.createInstance().setTag(220).setType(2).setTitle("Alamat").setHint("Isi Alamat");
        final FormElement element21 = FormElement.createInstance().setTag(221).setType(1).setTitle("RT").setHint("Isi Nomor RT");
        final FormElement element22 = FormElement.createInstance().setTag(222).setType(1).setTitle("RW").setHint("Isi Nomor RW");


        // The second header opens the question group; the tags after it are not in numeric order:
        // 1, 2, 31, 32, 4, 5, 6, 7, then 223.
        final FormHeader header2 = FormHeader.createInstance().setTitle("Pertanyaan");
        final FormElement elementC1 = FormElement.createInstance().setTag(1).setType(8).setTitle("Tahu Cak Imin ?").setOptions(MasterJawaban.getJawabanTahu());
        // setValue gives this choice a starting value of "Tidak Jawab"; no other element in this
        // list is given a value.
        final FormElement elementC2 = FormElement.createInstance().setTag(2).setType(8).setTitle("Suka Cak Imin ?").setOptions(MasterJawaban.getJawabanSuka()).setValue("Tidak Jawab");
        final FormElement elementC3a = FormElement.createInstance().setTag(31).setType(8).setTitle("Cak Imin Wakil Ketua DPR Termuda ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC3b = FormElement.createInstance().setTag(32).setType(8).setTitle("Menteri Tenaga Kerja 2009 -2014 ?").setOptions(MasterJawaban.getJawabanYa());
        // This question uses getJawabanSetuju, where the Kyai and Tokoh forms put a different
        // question on tag 4 with getJawabanYa; the PostData entry for tag 4 is the same in all
        // three.
        final FormElement elementC4 = FormElement.createInstance().setTag(4).setType(8).setTitle("Setuju jika Cak Imin sebagai Cawapres 2019?").setOptions(MasterJawaban.getJawabanSetuju());
        // Tags 5 and 6 are the only question elements built with neither options nor a hint.
        final FormElement elementC5 = FormElement.createInstance().setTag(5).setType(2).setTitle("Apa yang harus cak Imin perjuangkan ?");
        final FormElement elementC6 = FormElement.createInstance().setTag(6).setType(1).setTitle("Siapa Capres yang pantas dengan Cak Imin ?");
        final FormElement elementC7 = FormElement.createInstance().setTag(7).setType(8).setTitle("Bersedia Membantu/mengkampanyekan Cak Imin ?").setOptions(MasterJawaban.getJawabanYa());
        // Though it sits in the question group, this element carries tag 223 from the personal tag
        // range and is the only element here with setType(9); its PostData entry is in the "info"
        // group, not "soal".
        final FormElement elementC8 = FormElement.createInstance().setTag(223).setType(9).setTitle("Atribut yg diberikan?").setOptions(MasterJawaban.getAtribut());

        // The order of adds sets the order of the returned list; header2 must stay between
        // element22 and elementC1 to keep every question element after the second header.
        final List<FormObject> formItems = new ArrayList<>();
        formItems.add(header1);
        formItems.add(element11);
        formItems.add(element12);
        formItems.add(element13);
        formItems.add(element14);
        formItems.add(element15);
        formItems.add(element16);
        formItems.add(element17);
        formItems.add(element18);
        formItems.add(element19);
        formItems.add(element20);
        formItems.add(element21);
        formItems.add(element22);
        formItems.add(header2);
        formItems.add(elementC1);
        formItems.add(elementC2);
        formItems.add(elementC3a);
        formItems.add(elementC3b);
        formItems.add(elementC4);
        formItems.add(elementC5);
        formItems.add(elementC6);
        formItems.add(elementC7);
        // Tag 223 is added last, after question tag 7, matching its place at the end of
        // initPostWarga.
        formItems.add(elementC8);
        return formItems;
    }

    /**
     * Returns a PostData list identical, entry for entry, to initPostWarga's, so the Kyai form
     * keeps the same tags and keys; since each method builds its own list, a change to one of the
     * three lists is not reflected in the others.
     */
    public static List<PostData> initPostKyai(){
        List<PostData> postItems = new ArrayList<PostData>();
        postItems.add(new PostData("info",211,"nm","Nama Responden, ", true));
        postItems.add(new PostData("info",212,"kk","Nama KK, ", true));
        postItems.add(new PostData("info",213,"hp","No.HP, ", true));
        postItems.add(new PostData("info",214,"jk","Jenis Kelamin, ", true));
        postItems.add(new PostData("info",215,"um","Umur, ", true));
        postItems.add(new PostData("info",216,"ipo","Provinsi, ", true));
        postItems.add(new PostData("info",217,"ika","Kabupaten, ", true));
        postItems.add(new PostData("info",218,"ike","Kecamatan, ", true));
        postItems.add(new PostData("info",219,"ide","Desa/Kelurahan, ", true));
        postItems.add(new PostData("info",220,"adr","Alamat, ", true));
        postItems.add(new PostData("info",221,"rt","RT, ", true));
        postItems.add(new PostData("info",222,"rw","RW, ", true));
        postItems.add(new PostData("soal",1,"p1","Pertanyaan 1, ", true));
        postItems.add(new PostData("soal",2,"p2","Pertanyaan 2, ", false));
        postItems.add(new PostData("soal",31,"p5","Pertanyaan 3, ", true));
        postItems.add(new PostData("soal",32,"p6","Pertanyaan 4, ", true));
        postItems.add(new PostData("soal",4,"p3","Pertanyaan 5, ", true));
        postItems.add(new PostData("soal",5,"p4","Pertanyaan 6, ", true));
        postItems.add(new PostData("soal",6,"p7","Pertanyaan 7, ", true));
        postItems.add(new PostData("soal",7,"p8","Pertanyaan 8, ", true));
        postItems.add(new PostData("info",223,"atr","Atribut, ", false));
        return postItems;
    }

    /**
     * Builds the same 23-item layout and tags as getFormWarga; only two texts differ: tag 4 asks a
     * different question and uses getJawabanYa instead of getJawabanSetuju, and tag 6's title says
     * "cocok" where Warga says "pantas".
     */
    public static List<FormObject> getFormKyai() {

        final FormHeader header1 = FormHeader.createInstance().setTitle("Personal Info");

        final FormElement element11 = FormElement.createInstance().setTag(211).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        final FormElement element12 = FormElement.createInstance().setTag(212).setType(1).setTitle("Nama KK").setHint("Isi Nama KK");
        final FormElement element13 = FormElement.createInstance().setTag(213).setType(5).setTitle("No.HP");
        final FormElement element14 = FormElement.createInstance().setTag(214).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        final FormElement element15 = FormElement.createInstance().setTag(215).setType(8).setTitle("Umur").setOptions(MasterJawaban.getUmur());
        final FormElement element16 = FormElement.createInstance().setTag(216).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        final FormElement element17 = FormElement.createInstance().setTag(217).setType(8).setTitle("Kabupaten");
        final FormElement element18 = FormElement.createInstance().setTag(218).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        final FormElement element19 = FormElement.createInstance().setTag(219).setType(1).setTitle("Desa/Kelurahan").setHint("Isi Nama Desa/Kelurahan");
        final FormElement element20 = FormElement.createInstance().setTag(220).setType(2).setTitle("Alamat").setHint("Isi Alamat");
        final FormElement element21 = FormElement.createInstance().setTag(221).setType(1).setTitle("RT").setHint("Isi Nomor RT");
        final FormElement element22 = FormElement.createInstance().setTag(222).setType(1).setTitle("RW").setHint("Isi Nomor RW");


        final FormHeader header2 = FormHeader.createInstance().setTitle("Pertanyaan");
        final FormElement elementC1 = FormElement.createInstance().setTag(1).setType(8).setTitle("Tahu Cak Imin ?").setOptions(MasterJawaban.getJawabanTahu());
        final FormElement elementC2 = FormElement.createInstance().setTag(2).setType(8).setTitle("Suka Cak Imin ?").setOptions(MasterJawaban.getJawabanSuka()).setValue("Tidak Jawab");
        final FormElement elementC3a = FormElement.createInstance().setTag(31).setType(8).setTitle("Cak Imin Wakil Ketua DPR Termuda ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC3b = FormElement.createInstance().setTag(32).setType(8).setTitle("Menteri Tenaga Kerja 2009 -2014 ?").setOptions(MasterJawaban.getJawabanYa());
        // Tag 4 keeps key p3 and label Pertanyaan 5 in initPostKyai even though its question and
        // options differ from the Warga form.
        final FormElement elementC4 = FormElement.createInstance().setTag(4).setType(8).setTitle("Salah satu Tokoh Nasional Sebagai Wapres 2019 ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC5 = FormElement.createInstance().setTag(5).setType(2).setTitle("Apa yang harus cak Imin perjuangkan ?");
        final FormElement elementC6 = FormElement.createInstance().setTag(6).setType(1).setTitle("Siapa Capres yang cocok dengan Cak Imin ?");
        final FormElement elementC7 = FormElement.createInstance().setTag(7).setType(8).setTitle("Bersedia Membantu/mengkampanyekan Cak Imin ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC8 = FormElement.createInstance().setTag(223).setType(9).setTitle("Atribut yg diberikan?").setOptions(MasterJawaban.getAtribut());

        final List<FormObject> formItems = new ArrayList<>();
        formItems.add(header1);
        formItems.add(element11);
        formItems.add(element12);
        formItems.add(element13);
        formItems.add(element14);
        formItems.add(element15);
        formItems.add(element16);
        formItems.add(element17);
        formItems.add(element18);
        formItems.add(element19);
        formItems.add(element20);
        formItems.add(element21);
        formItems.add(element22);
        formItems.add(header2);
        formItems.add(elementC1);
        formItems.add(elementC2);
        formItems.add(elementC3a);
        formItems.add(elementC3b);
        formItems.add(elementC4);
        formItems.add(elementC5);
        formItems.add(elementC6);
        formItems.add(elementC7);
        formItems.add(elementC8);
        return formItems;
    }

    /**
     * Holds the same 21 entries as initPostWarga and initPostKyai, built again here as a separate
     * list.
     */
    public static List<PostData> initPostTokoh(){
        List<PostData> postItems = new ArrayList<PostData>();
        postItems.add(new PostData("info",211,"nm","Nama Responden, ", true));
        postItems.add(new PostData("info",212,"kk","Nama KK, ", true));
        postItems.add(new PostData("info",213,"hp","No.HP, ", true));
        postItems.add(new PostData("info",214,"jk","Jenis Kelamin, ", true));
        postItems.add(new PostData("info",215,"um","Umur, ", true));
        postItems.add(new PostData("info",216,"ipo","Provinsi, ", true));
        postItems.add(new PostData("info",217,"ika","Kabupaten, ", true));
        postItems.add(new PostData("info",218,"ike","Kecamatan, ", true));
        postItems.add(new PostData("info",219,"ide","Desa/Kelurahan, ", true));
        postItems.add(new PostData("info",220,"adr","Alamat, ", true));
        postItems.add(new PostData("info",221,"rt","RT, ", true));
        postItems.add(new PostData("info",222,"rw","RW, ", true));
        postItems.add(new PostData("soal",1,"p1","Pertanyaan 1, ", true));
        postItems.add(new PostData("soal",2,"p2","Pertanyaan 2, ", false));
        postItems.add(new PostData("soal",31,"p5","Pertanyaan 3, ", true));
        postItems.add(new PostData("soal",32,"p6","Pertanyaan 4, ", true));
        postItems.add(new PostData("soal",4,"p3","Pertanyaan 5, ", true));
        postItems.add(new PostData("soal",5,"p4","Pertanyaan 6, ", true));
        postItems.add(new PostData("soal",6,"p7","Pertanyaan 7, ", true));
        postItems.add(new PostData("soal",7,"p8","Pertanyaan 8, ", true));
        postItems.add(new PostData("info",223,"atr","Atribut, ", false));
        return postItems;
    }

    /**
     * Matches getFormKyai item for item, with the same tags, titles, types and option sources, so
     * the Kyai and Tokoh forms differ only in which method is called; the shared layout is written
     * out again here rather than taken from getFormKyai.
     */
    public static List<FormObject> getFormTokoh() {

        final FormHeader header1 = FormHeader.createInstance().setTitle("Personal Info");

        final FormElement element11 = FormElement.createInstance().setTag(211).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        final FormElement element12 = FormElement.createInstance().setTag(212).setType(1).setTitle("Nama KK").setHint("Isi Nama KK");
        final FormElement element13 = FormElement.createInstance().setTag(213).setType(5).setTitle("No.HP");
        final FormElement element14 = FormElement.createInstance().setTag(214).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        final FormElement element15 = FormElement.createInstance().setTag(215).setType(8).setTitle("Umur").setOptions(MasterJawaban.getUmur());
        final FormElement element16 = FormElement.createInstance().setTag(216).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        final FormElement element17 = FormElement.createInstance().setTag(217).setType(8).setTitle("Kabupaten");
        final FormElement element18 = FormElement.createInstance().setTag(218).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        final FormElement element19 = FormElement.createInstance().setTag(219).setType(1).setTitle("Desa/Kelurahan").setHint("Isi Nama Desa/Kelurahan");
        final FormElement element20 = FormElement.createInstance().setTag(220).setType(2).setTitle("Alamat").setHint("Isi Alamat");
        final FormElement element21 = FormElement.createInstance().setTag(221).setType(1).setTitle("RT").setHint("Isi Nomor RT");
        final FormElement element22 = FormElement.createInstance().setTag(222).setType(1).setTitle("RW").setHint("Isi Nomor RW");


        final FormHeader header2 = FormHeader.createInstance().setTitle("Pertanyaan");
        final FormElement elementC1 = FormElement.createInstance().setTag(1).setType(8).setTitle("Tahu Cak Imin ?").setOptions(MasterJawaban.getJawabanTahu());
        final FormElement elementC2 = FormElement.createInstance().setTag(2).setType(8).setTitle("Suka Cak Imin ?").setOptions(MasterJawaban.getJawabanSuka()).setValue("Tidak Jawab");
        final FormElement elementC3a = FormElement.createInstance().setTag(31).setType(8).setTitle("Cak Imin Wakil Ketua DPR Termuda ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC3b = FormElement.createInstance().setTag(32).setType(8).setTitle("Menteri Tenaga Kerja 2009 -2014 ?").setOptions(MasterJawaban.getJawabanYa());
        // As in getFormKyai, tag 4 uses getJawabanYa, the same option source as tags 31, 32 and 7.
        final FormElement elementC4 = FormElement.createInstance().setTag(4).setType(8).setTitle("Salah satu Tokoh Nasional Sebagai Wapres 2019 ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC5 = FormElement.createInstance().setTag(5).setType(2).setTitle("Apa yang harus cak Imin perjuangkan ?");
        final FormElement elementC6 = FormElement.createInstance().setTag(6).setType(1).setTitle("Siapa Capres yang cocok dengan Cak Imin ?");
        final FormElement elementC7 = FormElement.createInstance().setTag(7).setType(8).setTitle("Bersedia Membantu/mengkampanyekan Cak Imin ?").setOptions(MasterJawaban.getJawabanYa());
        final FormElement elementC8 = FormElement.createInstance().setTag(223).setType(9).setTitle("Atribut yg diberikan?").setOptions(MasterJawaban.getAtribut());

        final List<FormObject> formItems = new ArrayList<>();
        formItems.add(header1);
        formItems.add(element11);
        formItems.add(element12);
        formItems.add(element13);
        formItems.add(element14);
        formItems.add(element15);
        formItems.add(element16);
        formItems.add(element17);
        formItems.add(element18);
        formItems.add(element19);
        formItems.add(element20);
        formItems.add(element21);
        formItems.add(element22);
        formItems.add(header2);
        formItems.add(elementC1);
        formItems.add(elementC2);
        formItems.add(elementC3a);
        formItems.add(elementC3b);
        formItems.add(elementC4);
        formItems.add(elementC5);
        formItems.add(elementC6);
        formItems.add(elementC7);
        formItems.add(elementC8);
        // Returns a new list of 23 items whose tagged elements all have entries in initPostTokoh.
        return formItems;
    }
}
