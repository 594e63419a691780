/*
 * Maps several fixed label lists to numeric string codes and back. Each category has a list
 * builder and two lookups. A label's code is its one-based position in the freshly built list, so
 * reordering or inserting entries shifts the codes of every later entry. Lookups scan the whole
 * list and rebuild it on every call. They return the empty string when nothing matches, including
 * for null input.
 */
package cak.imin.wapres.cakimin.app;

import java.util.ArrayList;
import java.util.List;

public class MasterJawaban {
    /**
     * Returns a new mutable list on each call, so a caller's changes never reach later lookups.
     * The codes are "Laki-Laki" = 1 and "Perempuan" = 2.
     */
    public static List<String> getJenisKelamin(){
        List<String> jk = new ArrayList<>();
        jk.add("Laki-Laki");
        jk.add("Perempuan");
        return jk;
    }

    /**
     * The loop does not break, so with duplicate labels the last match's position wins. For
     * example, "Perempuan" sits at index 1 and yields "2". Matching is case-sensitive, and unknown
     * or null names give "".
     */
    public static String getIdByNameJk(String nm){
        String id = "";
        List<String> jk = getJenisKelamin();
        for(int i =0; i<jk.size(); i++){
            if(jk.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * Compares the text form of each one-based position, so the id must be exactly "1" or "2".
     * Inputs such as "01", " 1" or null return "".
     */
    public static String getNameByIdJk(String id){
        String nm = "";
        List<String> jk = getJenisKelamin();
        for(int i =0; i<jk.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = jk.get(i);
            }
        }
        return nm;
    }

    /**
     * Label order fixes the codes: "17-30" is 1, "31-40" is 2, "41-50" is 3 and ">50" is 4.
     */
    public static List<String> getUmur(){
        List<String> umur = new ArrayList<>();
        umur.add("17-30");
        umur.add("31-40");
        umur.add("41-50");
        umur.add(">50");
        return umur;
    }

    /**
     * Same scan as getIdByNameJk. "41-50" is at index 2, so it returns "3".
     */
    public static String getIdByNameUmur(String nm){
        String id = "";
        List<String> umur = getUmur();
        for(int i =0; i<umur.size(); i++){
            if(umur.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * Ids "0" and "5" match no position and return "".
     */
    public static String getNameByIdUmur(String id){
        String nm = "";
        List<String> data = getUmur();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * "DPW" is 1, "DPC" is 2, "DPAC" is 3 and "Desa" is 4.
     */
    public static List<String> getJabatan(){
        List<String> jabatan = new ArrayList<>();
        jabatan.add("DPW");
        jabatan.add("DPC");
        jabatan.add("DPAC");
        jabatan.add("Desa");
        return jabatan;
    }

    public static String getIdByNameJabatan(String nm){
        String id = "";
        List<String> jabatan = getJabatan();
        for(int i =0; i<jabatan.size(); i++){
            if(jabatan.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * Reverses getIdByNameJabatan, so "3" gives "DPAC". Any id outside "1" to "4" gives "".
     */
    public static String getNameByIdJabatan(String id){
        String nm = "";
        List<String> data = getJabatan();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Four labels coded 1 to 4. Callers must pass exactly the stored spelling to
     * getIdByNameAtribut, since the comparison is exact.
     */
    public static List<String> getAtribut(){
        List<String> data = new ArrayList<>();
        data.add("Sticker");
        data.add("Kalender");
        data.add("Kaos");
        data.add("Lefleat");

        return data;
    }

    public static String getIdByNameAtribut(String nm){
        String id = "";
        List<String> data = getAtribut();
        for(int i =0; i<data.size(); i++){
            if(data.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * "2" returns "Kalender", and "4" returns the last label.
     */
    public static String getNameByIdAtribut(String id){
        String nm = "";
        List<String> data = getAtribut();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Five labels, so valid codes run from 1 to 5, with "Poster" at 5.
     */
    public static List<String> getMapAtribut(){
        List<String> data = new ArrayList<>();
        data.add("Billboard");
        data.add("Baliho");
        data.add("Spanduk");
        data.add("Umbul-Umbul");
        data.add("Poster");

        return data;
    }

    public static String getIdByNameMapAtribut(String nm){
        String id = "";
        List<String> data = getMapAtribut();
        for(int i =0; i<data.size(); i++){
            if(data.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    public static String getNameByIdMapAtribut(String id){
        String nm = "";
        List<String> data = getMapAtribut();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Two labels coded 1 and 2.
     */
    public static List<String> getJawabanTahu(){
        List<String> data = new ArrayList<>();
        data.add("Tahu");
        data.add("Tidak");
        return data;
    }

    public static String getIdByNameTahu(String nm){
        String id = "";
        List<String> jawaban = getJawabanTahu();
        for(int i =0; i<jawaban.size(); i++){
            if(jawaban.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    public static String getNameByIdTahu(String id){
        String nm = "";
        List<String> data = getJawabanTahu();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Codes are per list. "Tidak" maps to 2 here and in getJawabanTahu only because it sits second
     * in both.
     */
    public static List<String> getJawabanSuka(){
        List<String> data = new ArrayList<>();
        data.add("Suka");
        data.add("Tidak");
        data.add("Tidak Jawab");
        return data;
    }

    /**
     * "Tidak Jawab" returns "3". A code from this list is read back only through getNameByIdSuka.
     */
    public static String getIdByNameSuka(String nm){
        String id = "";
        List<String> jawaban = getJawabanSuka();
        for(int i =0; i<jawaban.size(); i++){
            if(jawaban.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    public static String getNameByIdSuka(String id){
        String nm = "";
        List<String> data = getJawabanSuka();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Same labels and order as getJawabanSuka apart from the first, so codes 2 and 3 carry
     * identical labels in both lists.
     */
    public static List<String> getJawabanSetuju(){
        List<String> data = new ArrayList<>();
        data.add("Setuju");
        data.add("Tidak");
        data.add("Tidak Jawab");
        return data;
    }

    public static String getIdByNameSetuju(String nm){
        String id = "";
        List<String> jawaban = getJawabanSetuju();
        for(int i =0; i<jawaban.size(); i++){
            if(jawaban.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * "1" returns "Setuju", while "2" and "3" return the same labels as getNameByIdSuka does.
     */
    public static String getNameByIdSetuju(String id){
        String nm = "";
        List<String> data = getJawabanSetuju();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }

    /**
     * Two labels: "Ya" is 1 and "Tidak" is 2.
     */
    public static List<String> getJawabanYa(){
        List<String> data = new ArrayList<>();
        data.add("Ya");
        data.add("Tidak");
        return data;
    }

    public static String getIdByNameYa(String nm){
        String id = "";
        List<String> jawaban = getJawabanYa();
        for(int i =0; i<jawaban.size(); i++){
            if(jawaban.get(i).equals(nm)){
                id = String.valueOf(i+1);
            }
        }
        return id;
    }

    /**
     * Id "3" is outside this two-entry list and returns "", even though the three-entry lists
     * accept it.
     */
    public static String getNameByIdYa(String id){
        String nm = "";
        List<String> data = getJawabanYa();
        for(int i =0; i<data.size(); i++){
            if(String.valueOf(i+1).equals(id)){
                nm = data.get(i);
            }
        }
        return nm;
    }
}
