/*
 * Holds two fixed lookup tables of Indonesian regions and the lookups built on them: province
 * codes to province names, and four-digit regency/city codes to regency/city names. The two tables
 * are linked only through their keys, since the first two characters of every regency code are the
 * code of the province it belongs to. The list and lookup methods each call a table builder
 * afresh, scan its entries one by one and return either a list of names or a single code or name,
 * with an empty string when nothing matches. No state is kept between calls, so the methods can be
 * called in any order and from any thread. A common chain is name to province code with
 * getIdByNameProv, then code to regency names with getKabupaten.
 */
package cak.imin.wapres.cakimin.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields, so every lookup works on a table it builds itself during
 * that call.
 */
public class Helper {

    /**
     * Builds the province table: 34 entries keyed by a two-character code such as "32", with the
     * name in upper case as the value. The codes are not contiguous, so code ranges cannot be
     * assumed when adding or checking entries.
     */
    public static Map<String, String> getMasterProvinsi() {
        // A new HashMap is made on every call, so a caller may change the returned map without
        // affecting later calls or the other lookups. HashMap keeps no insertion order, which is
        // why every list built from this map comes out in no fixed order.
        Map<String, String> data = new HashMap<>();
        data.put("11", "ACEH");
        data.put("12", "SUMATERA UTARA");
        data.put("13", "SUMATERA BARAT");
        data.put("14", "RIAU");
        data.put("15", "JAMBI");
        data.put("16", "SUMATERA SELATAN");
        data.put("17", "BENGKULU");
        data.put("18", "LAMPUNG");
        data.put("19", "KEPULAUAN BANGKA BELITUNG");
        data.put("21", "KEPULAUAN RIAU");
        data.put("31", "DKI JAKARTA");
        data.put("32", "JAWA BARAT");
        data.put("33", "JAWA TENGAH");
        data.put("34", "DI YOGYAKARTA");
        data.put("35", "JAWA TIMUR");
        data.put("36", "BANTEN");
        data.put("51", "BALI");
        data.put("52", "NUSA TENGGARA BARAT");
        data.put("53", "NUSA TENGGARA TIMUR");
        data.put("61", "KALIMANTAN BARAT");
        data.put("62", "KALIMANTAN TENGAH");
        data.put("63", "KALIMANTAN SELATAN");
        data.put("64", "KALIMANTAN TIMUR");
        data.put("65", "KALIMANTAN UTARA");
        data.put("71", "SULAWESI UTARA");
        data.put("72", "SULAWESI TENGAH");
        data.put("73", "SULAWESI SELATAN");
        data.put("74", "SULAWESI TENGGARA");
        data.put("75", "GORONTALO");
        data.put("76", "SULAWESI BARAT");
        data.put("81", "MALUKU");
        data.put("82", "MALUKU UTARA");
        data.put("91", "PAPUA BARAT");
        // Each name here must match the text callers pass to getIdByNameProv exactly, including
        // case and spacing, because that lookup uses a case-sensitive equals.
        data.put("94", "PAPUA");

        // Returned as a mutable HashMap, not a read-only view; the next call starts from the full
        // table again regardless of what a caller did to this one.
        return data;
    }

    /**
     * Lists all 34 province names from a fresh copy of the province table, without their codes.
     * The result follows HashMap iteration order, not the order the names were put in, so a caller
     * that needs alphabetical order or a stable order must sort it.
     */
    public static List<String> getProvinsi() {
        List<String> provinsi = new ArrayList<>();
        Map<String, String> data = getMasterProvinsi();
        String value;
        // Only the values are copied; to get a code back for a chosen name the caller must go
        // through getIdByNameProv.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            value = entry.getValue();
            provinsi.add(value);
        }

        // The list is never empty, since the province table always has its 34 entries, and it is a
        // new ArrayList the caller owns.
        return provinsi;
    }

    /**
     * Finds the two-character code for a province name by scanning every entry of a fresh province
     * table, for example "BALI" gives "51". The match is exact and case-sensitive, so "Bali" or
     * "BALI " with a trailing space gives the empty string instead.
     */
    public static String getIdByNameProv(String nm) {
        Map<String, String> data = getMasterProvinsi();
        String key = "", value;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            value = entry.getValue();
            key = entry.getKey();
            // Calling equals on the table value with the argument means a null name never matches
            // and never throws; it falls through to the empty-string result. Province names in the
            // table are all different, so at most one entry can match.
            if(value.equals(nm)) {
                return key;
            }
        }

        // An empty string, not null, signals "no such province"; a caller passing this on to
        // getKabupaten gets an empty list, since no two-character prefix equals it.
        return "";
    }

    /**
     * Finds the province name for a code by walking every entry rather than using a keyed get, so
     * the cost grows with the table but the result is the same. For example "35" gives "JAWA
     * TIMUR". The code must be given exactly as stored, two characters with no padding or spaces;
     * "035" or the number 35 turned into text some other way does not match.
     */
    public static String getNameByIdProv(String id) {
        Map<String, String> data = getMasterProvinsi();
        String key, value;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            // The comparison is case-sensitive, which makes no difference here because all keys
            // are digits. A null id never matches because equals is called on the table key, so
            // null also ends in the empty string.
            if(key.equals(id)) {
                return value;
            }
        }

        // An empty string is returned for any code not in the table, including regency codes such
        // as "3273", which are four characters and so never equal a two-character key.
        return "";
    }

    /**
     * Builds the regency/city table keyed by a four-character code whose first two characters are
     * the province code from the province table, for example "3273" sits under province "32".
     * Values are upper-case names, and several share words with a province or another entry, such
     * as "GORONTALO" and "KOTA GORONTALO".
     */
    public static Map<String, String> getMasterKabupaten() {
        // Like the province table, a fresh HashMap is made on each call, so every regency lookup
        // rebuilds all entries before it scans them and no change a caller makes to one copy is
        // seen by another.
        Map<String, String> data = new HashMap<>();
        data.put("1101", "SIMEULUE");
        data.put("1102", "ACEH SINGKIL");
        data.put("1103", "ACEH SELATAN");
        data.put("1104", "ACEH TENGGARA");
        data.put("1105", "ACEH TIMUR");
        data.put("1106", "ACEH TENGAH");
        data.put("1107", "ACEH BARAT");
        data.put("1108", "ACEH BESAR");
        data.put("1109", "PIDIE");
        data.put("1110", "BIREUEN");
        data.put("1111", "ACEH UTARA");
        data.put("1112", "ACEH BARAT DAYA");
        data.put("1113", "GAYO LUES");
        data.put("1114", "ACEH TAMIANG");
        data.put("1115", "NAGAN RAYA");
        data.put("1116", "ACEH JAYA");
        data.put("1117", "BENER MERIAH");
        data.put("1118", "PIDIE JAYA");
        data.put("1171", "KOTA BANDA ACEH");
        data.put("1172", "KOTA SABANG");
        data.put("1173", "KOTA LANGSA");
        data.put("1174", "KOTA LHOKSEUMAWE");
        data.put("1175", "KOTA SUBULUSSALAM");
        data.put("1201", "NIAS");
        data.put("1202", "MANDAILING NATAL");
        data.put("1203", "TAPANULI SELATAN");
        data.put("1204", "TAPANULI TENGAH");
        data.put("1205", "TAPANULI UTARA");
        data.put("1206", "TOBA SAMOSIR");
        data.put("1207", "LABUHAN BATU");
        data.put("1208", "ASAHAN");
        data.put("1209", "SIMALUNGUN");
        data.put("1210", "DAIRI");
        data.put("1211", "KARO");
        data.put("1212", "DELI SERDANG");
        data.put("1213", "LANGKAT");
        data.put("1214", "NIAS SELATAN");
        data.put("1215", "HUMBANG HASUNDUTAN");
        data.put("1216", "PAKPAK BHARAT");
        data.put("1217", "SAMOSIR");
        data.put("1218", "SERDANG BEDAGAI");
        data.put("1219", "BATU BARA");
        data.put("1220", "PADANG LAWAS UTARA");
        data.put("1221", "PADANG LAWAS");
        data.put("1222", "LABUHAN BATU SELATAN");
        data.put("1223", "LABUHAN BATU UTARA");
        data.put("1224", "NIAS UTARA");
        data.put("1225", "NIAS BARAT");
        data.put("1271", "KOTA SIBOLGA");
        data.put("1272", "KOTA TANJUNG BALAI");
        data.put("1273", "KOTA PEMATANG SIANTAR");
        data.put("1274", "KOTA TEBING TINGGI");
        data.put("1275", "KOTA MEDAN");
        data.put("1276", "KOTA BINJAI");
        data.put("1277", "KOTA PADANGSIDIMPUAN");
        data.put("1278", "KOTA GUNUNGSITOLI");
        data.put("1301", "KEPULAUAN MENTAWAI");
        data.put("1302", "PESISIR SELATAN");
        data.put("1303", "SOLOK");
        data.put("1304", "SIJUNJUNG");
        data.put("1305", "TANAH DATAR");
        data.put("1306", "PADANG PARIAMAN");
        data.put("1307", "AGAM");
        data.put("1308", "LIMA PULUH KOTA");
        data.put("1309", "PASAMAN");
        data.put("1310", "SOLOK SELATAN");
        data.put("1311", "DHARMASRAYA");
        data.put("1312", "PASAMAN BARAT");
        data.put("1371", "KOTA PADANG");
        data.put("1372", "KOTA SOLOK");
        data.put("1373", "KOTA SAWAH LUNTO");
        data.put("1374", "KOTA PADANG PANJANG");
        data.put("1375", "KOTA BUKITTINGGI");
        data.put("1376", "KOTA PAYAKUMBUH");
        data.put("1377", "KOTA PARIAMAN");
        data.put("1401", "KUANTAN SINGINGI");
        data.put("1402", "INDRAGIRI HULU");
        data.put("1403", "INDRAGIRI HILIR");
        data.put("1404", "PELALAWAN");
        // The name is stored with spaces between its letters, so a name lookup for it must pass
        // that same spaced text to match.
        data.put("1405", "S I A K");
        data.put("1406", "KAMPAR");
        data.put("1407", "ROKAN HULU");
        data.put("1408", "BENGKALIS");
        data.put("1409", "ROKAN HILIR");
        data.put("1410", "KEPULAUAN MERANTI");
        data.put("1471", "KOTA PEKANBARU");
        data.put("1473", "KOTA DUMAI");
        data.put("1501", "KERINCI");
        data.put("1502", "MERANGIN");
        data.put("1503", "SAROLANGUN");
        data.put("1504", "BATANG HARI");
        data.put("1505", "MUARO JAMBI");
        data.put("1506", "TANJUNG JABUNG TIMUR");
        data.put("1507", "TANJUNG JABUNG BARAT");
        data.put("1508", "TEBO");
        data.put("1509", "BUNGO");
        data.put("1571", "KOTA JAMBI");
        data.put("1572", "KOTA SUNGAI PENUH");
        data.put("1601", "OGAN KOMERING ULU");
        data.put("1602", "OGAN KOMERING ILIR");
        data.put("1603", "MUARA ENIM");
        data.put("1604", "LAHAT");
        data.put("1605", "MUSI RAWAS");
        data.put("1606", "MUSI BANYUASIN");
        data.put("1607", "BANYU ASIN");
        data.put("1608", "OGAN KOMERING ULU SELATAN");
        data.put("1609", "OGAN KOMERING ULU TIMUR");
        data.put("1610", "OGAN ILIR");
        data.put("1611", "EMPAT LAWANG");
        data.put("1612", "PENUKAL ABAB PEMATANG ILIR");
        data.put("1613", "MUSI RAWAS UTARA");
        data.put("1671", "KOTA PALEMBANG");
        data.put("1672", "KOTA PRABUMULIH");
        data.put("1673", "KOTA PAGAR ALAM");
        data.put("1674", "KOTA LUBUKLINGGAU");
        data.put("1701", "BENGKULU SELATAN");
        data.put("1702", "REJANG LEBONG");
        data.put("1703", "BENGKULU UTARA");
        data.put("1704", "KAUR");
        data.put("1705", "SELUMA");
        data.put("1706", "MUKOMUKO");
        data.put("1707", "LEBONG");
        data.put("1708", "KEPAHIANG");
        data.put("1709", "BENGKULU TENGAH");
        data.put("1771", "KOTA BENGKULU");
        data.put("1801", "LAMPUNG BARAT");
        data.put("1802", "TANGGAMUS");
        data.put("1803", "LAMPUNG SELATAN");
        data.put("1804", "LAMPUNG TIMUR");
        data.put("1805", "LAMPUNG TENGAH");
        data.put("1806", "LAMPUNG UTARA");
        data.put("1807", "WAY KANAN");
        data.put("1808", "TULANGBAWANG");
        data.put("1809", "PESAWARAN");
        data.put("1810", "PRINGSEWU");
        data.put("1811", "MESUJI");
        data.put("1812", "TULANG BAWANG BARAT");
        data.put("1813", "PESISIR BARAT");
        data.put("1871", "KOTA BANDAR LAMPUNG");
        data.put("1872", "KOTA METRO");
        data.put("1901", "BANGKA");
        data.put("1902", "BELITUNG");
        data.put("1903", "BANGKA BARAT");
        data.put("1904", "BANGKA TENGAH");
        data.put("1905", "BANGKA SELATAN");
        data.put("1906", "BELITUNG TIMUR");
        data.put("1971", "KOTA PANGKAL PINANG");
        data.put("2101", "KARIMUN");
        data.put("2102", "BINTAN");
        data.put("2103", "NATUNA");
        data.put("2104", "LINGGA");
        data.put("2105", "KEPULAUAN ANAMBAS");
        data.put("2171", "KOTA BATAM");
        data.put("2172", "KOTA TANJUNG PINANG");
        data.put("3101", "KEPULAUAN SERIBU");
        data.put("3171", "JAKARTA SELATAN");
        data.put("3172", "JAKARTA TIMUR");
        data.put("3173", "JAKARTA PUSAT");
        data.put("3174", "JAKARTA BARAT");
        data.put("3175", "JAKARTA UTARA");
        data.put("3201", "BOGOR");
        data.put("3202", "SUKABUMI");
        data.put("3203", "CIANJUR");
        data.put("3204", "BANDUNG");
        data.put("3205", "GARUT");
        data.put("3206", "TASIKMALAYA");
        data.put("3207", "CIAMIS");
        data.put("3208", "KUNINGAN");
        data.put("3209", "CIREBON");
        data.put("3210", "MAJALENGKA");
        data.put("3211", "SUMEDANG");
        data.put("3212", "INDRAMAYU");
        data.put("3213", "SUBANG");
        data.put("3214", "PURWAKARTA");
        data.put("3215", "KARAWANG");
        data.put("3216", "BEKASI");
        data.put("3217", "BANDUNG BARAT");
        data.put("3218", "PANGANDARAN");
        data.put("3271", "KOTA BOGOR");
        data.put("3272", "KOTA SUKABUMI");
        data.put("3273", "KOTA BANDUNG");
        data.put("3274", "KOTA CIREBON");
        data.put("3275", "KOTA BEKASI");
        data.put("3276", "KOTA DEPOK");
        data.put("3277", "KOTA CIMAHI");
        data.put("3278", "KOTA TASIKMALAYA");
        data.put("3279", "KOTA BANJAR");
        data.put("3301", "CILACAP");
        data.put("3302", "BANYUMAS");
        data.put("3303", "PURBALINGGA");
        data.put("3304", "BANJARNEGARA");
        data.put("3305", "KEBUMEN");
        data.put("3306", "PURWOREJO");
        data.put("3307", "WONOSOBO");
        data.put("3308", "MAGELANG");
        data.put("3309", "BOYOLALI");
        data.put("3310", "KLATEN");
        data.put("3311", "SUKOHARJO");
        data.put("3312", "WONOGIRI");
        data.put("3313", "KARANGANYAR");
        data.put("3314", "SRAGEN");
        data.put("3315", "GROBOGAN");
        data.put("3316", "BLORA");
        data.put("3317", "REMBANG");
        data.put("3318", "PATI");
        data.put("3319", "KUDUS");
        data.put("3320", "JEPARA");
        data.put("3321", "DEMAK");
        data.put("3322", "SEMARANG");
        data.put("3323", "TEMANGGUNG");
        data.put("3324", "KENDAL");
        data.put("3325", "BATANG");
        data.put("3326", "PEKALONGAN");
        data.put("3327", "PEMALANG");
        data.put("3328", "TEGAL");
        data.put("3329", "BREBES");
        data.put("3371", "KOTA MAGELANG");
        data.put("3372", "KOTA SURAKARTA");
        data.put("3373", "KOTA SALATIGA");
        data.put("3374", "KOTA SEMARANG");
        data.put("3375", "KOTA PEKALONGAN");
        data.put("3376", "KOTA TEGAL");
        data.put("3401", "KULON PROGO");
        data.put("3402", "BANTUL");
        data.put("3403", "GUNUNG KIDUL");
        data.put("3404", "SLEMAN");
        data.put("3471", "KOTA YOGYAKARTA");
        data.put("3501", "PACITAN");
        data.put("3502", "PONOROGO");
        data.put("3503", "TRENGGALEK");
        data.put("3504", "TULUNGAGUNG");
        data.put("3505", "BLITAR");
        data.put("3506", "KEDIRI");
        data.put("3507", "MALANG");
        data.put("3508", "LUMAJANG");
        data.put("3509", "JEMBER");
        data.put("3510", "BANYUWANGI");
        data.put("3511", "BONDOWOSO");
        data.put("3512", "SITUBONDO");
        data.put("3513", "PROBOLINGGO");
        data.put("3514", "PASURUAN");
        data.put("3515", "SIDOARJO");
        data.put("3516", "MOJOKERTO");
        data.put("3517", "JOMBANG");
        data.put("3518", "NGANJUK");
        data.put("3519", "MADIUN");
        data.put("3520", "MAGETAN");
        data.put("3521", "NGAWI");
        data.put("3522", "BOJONEGORO");
        data.put("3523", "TUBAN");
        data.put("3524", "LAMONGAN");
        data.put("3525", "GRESIK");
        data.put("3526", "BANGKALAN");
        data.put("3527", "SAMPANG");
        data.put("3528", "PAMEKASAN");
        data.put("3529", "SUMENEP");
        data.put("3571", "KOTA KEDIRI");
        data.put("3572", "KOTA BLITAR");
        data.put("3573", "KOTA MALANG");
        data.put("3574", "KOTA PROBOLINGGO");
        data.put("3575", "KOTA PASURUAN");
        data.put("3576", "KOTA MOJOKERTO");
        data.put("3577", "KOTA MADIUN");
        data.put("3578", "KOTA SURABAYA");
        data.put("3579", "KOTA BATU");
        data.put("3601", "PANDEGLANG");
        data.put("3602", "LEBAK");
        data.put("3603", "TANGERANG");
        data.put("3604", "SERANG");
        data.put("3671", "KOTA TANGERANG");
        data.put("3672", "KOTA CILEGON");
        data.put("3673", "KOTA SERANG");
        data.put("3674", "KOTA TANGERANG SELATAN");
        data.put("5101", "JEMBRANA");
        data.put("5102", "TABANAN");
        data.put("5103", "BADUNG");
        data.put("5104", "GIANYAR");
        data.put("5105", "KLUNGKUNG");
        data.put("5106", "BANGLI");
        data.put("5107", "KARANG ASEM");
        data.put("5108", "BULELENG");
        data.put("5171", "KOTA DENPASAR");
        data.put("5201", "LOMBOK BARAT");
        data.put("5202", "LOMBOK TENGAH");
        data.put("5203", "LOMBOK TIMUR");
        data.put("5204", "SUMBAWA");
        data.put("5205", "DOMPU");
        data.put("5206", "BIMA");
        data.put("5207", "SUMBAWA BARAT");
        data.put("5208", "LOMBOK UTARA");
        data.put("5271", "KOTA MATARAM");
        data.put("5272", "KOTA BIMA");
        data.put("5301", "SUMBA BARAT");
        data.put("5302", "SUMBA TIMUR");
        data.put("5303", "KUPANG");
        data.put("5304", "TIMOR TENGAH SELATAN");
        data.put("5305", "TIMOR TENGAH UTARA");
        data.put("5306", "BELU");
        data.put("5307", "ALOR");
        data.put("5308", "LEMBATA");
        data.put("5309", "FLORES TIMUR");
        data.put("5310", "SIKKA");
        data.put("5311", "ENDE");
        data.put("5312", "NGADA");
        data.put("5313", "MANGGARAI");
        data.put("5314", "ROTE NDAO");
        data.put("5315", "MANGGARAI BARAT");
        data.put("5316", "SUMBA TENGAH");
        data.put("5317", "SUMBA BARAT DAYA");
        data.put("5318", "NAGEKEO");
        data.put("5319", "MANGGARAI TIMUR");
        data.put("5320", "SABU RAIJUA");
        data.put("5321", "MALAKA");
        data.put("5371", "KOTA KUPANG");
        data.put("6101", "SAMBAS");
        data.put("6102", "BENGKAYANG");
        data.put("6103", "LANDAK");
        data.put("6104", "PONTIANAK");
        data.put("6105", "SANGGAU");
        data.put("6106", "KETAPANG");
        data.put("6107", "SINTANG");
        data.put("6108", "KAPUAS HULU");
        data.put("6109", "SEKADAU");
        data.put("6110", "MELAWI");
        data.put("6111", "KAYONG UTARA");
        data.put("6112", "KUBU RAYA");
        data.put("6171", "KOTA PONTIANAK");
        data.put("6172", "KOTA SINGKAWANG");
        data.put("6201", "KOTAWARINGIN BARAT");
        data.put("6202", "KOTAWARINGIN TIMUR");
        data.put("6203", "KAPUAS");
        data.put("6204", "BARITO SELATAN");
        data.put("6205", "BARITO UTARA");
        data.put("6206", "SUKAMARA");
        data.put("6207", "LAMANDAU");
        data.put("6208", "SERUYAN");
        data.put("6209", "KATINGAN");
        data.put("6210", "PULANG PISAU");
        data.put("6211", "GUNUNG MAS");
        data.put("6212", "BARITO TIMUR");
        data.put("6213", "MURUNG RAYA");
        data.put("6271", "KOTA PALANGKA RAYA");
        data.put("6301", "TANAH LAUT");
        data.put("6302", "KOTA BARU");
        data.put("6303", "BANJAR");
        data.put("6304", "BARITO KUALA");
        data.put("6305", "TAPIN");
        data.put("6306", "HULU SUNGAI SELATAN");
        data.put("6307", "HULU SUNGAI TENGAH");
        data.put("6308", "HULU SUNGAI UTARA");
        data.put("6309", "TABALONG");
        data.put("6310", "TANAH BUMBU");
        data.put("6311", "BALANGAN");
        data.put("6371", "KOTA BANJARMASIN");
        data.put("6372", "KOTA BANJAR BARU");
        data.put("6401", "PASER");
        data.put("6402", "KUTAI BARAT");
        data.put("6403", "KUTAI KARTANEGARA");
        data.put("6404", "KUTAI TIMUR");
        data.put("6405", "BERAU");
        data.put("6409", "PENAJAM PASER UTARA");
        data.put("6410", "MAHAKAM ULU");
        data.put("6471", "KOTA BALIKPAPAN");
        data.put("6472", "KOTA SAMARINDA");
        data.put("6474", "KOTA BONTANG");
        data.put("6501", "MALINAU");
        data.put("6502", "BULUNGAN");
        data.put("6503", "NUNUKAN");
        data.put("6504", "TANA TIDUNG");
        data.put("6571", "KOTA TARAKAN");
        data.put("7101", "BOLAANG MONGONDOW");
        data.put("7102", "MINAHASA");
        data.put("7103", "KEPULAUAN SANGIHE");
        data.put("7104", "KEPULAUAN TALAUD");
        data.put("7105", "MINAHASA SELATAN");
        data.put("7106", "MINAHASA UTARA");
        data.put("7107", "BOLAANG MONGONDOW UTARA");
        data.put("7108", "SIAU TAGULANDANG BIARO");
        data.put("7109", "MINAHASA TENGGARA");
        data.put("7110", "BOLAANG MONGONDOW SELATAN");
        data.put("7111", "BOLAANG MONGONDOW TIMUR");
        data.put("7171", "KOTA MANADO");
        data.put("7172", "KOTA BITUNG");
        data.put("7173", "KOTA TOMOHON");
        data.put("7174", "KOTA KOTAMOBAGU");
        data.put("7201", "BANGGAI KEPULAUAN");
        data.put("7202", "BANGGAI");
        data.put("7203", "MOROWALI");
        data.put("7204", "POSO");
        data.put("7205", "DONGGALA");
        data.put("7206", "TOLI-TOLI");
        data.put("7207", "BUOL");
        data.put("7208", "PARIGI MOUTONG");
        data.put("7209", "TOJO UNA-UNA");
        data.put("7210", "SIGI");
        data.put("7211", "BANGGAI LAUT");
        data.put("7212", "MOROWALI UTARA");
        data.put("7271", "KOTA PALU");
        data.put("7301", "SELAYAR");
        data.put("7302", "BULUKUMBA");
        data.put("7303", "BANTAENG");
        data.put("7304", "JENEPONTO");
        data.put("7305", "TAKALAR");
        data.put("7306", "GOWA");
        data.put("7307", "SINJAI");
        data.put("7308", "MAROS");
        data.put("7309", "PANGKAJENE DAN KEPULAUAN");
        data.put("7310", "BARRU");
        data.put("7311", "BONE");
        data.put("7312", "SOPPENG");
        data.put("7313", "WAJO");
        data.put("7314", "SIDENRENG RAPPANG");
        data.put("7315", "PINRANG");
        data.put("7316", "ENREKANG");
        data.put("7317", "LUWU");
        data.put("7318", "TANA TORAJA");
        data.put("7322", "LUWU UTARA");
        data.put("7325", "LUWU TIMUR");
        data.put("7326", "TORAJA UTARA");
        data.put("7371", "KOTA MAKASSAR");
        data.put("7372", "KOTA PARE-PARE");
        data.put("7373", "KOTA PALOPO");
        data.put("7401", "BUTON");
        data.put("7402", "MUNA");
        data.put("7403", "KONAWE");
        data.put("7404", "KOLAKA");
        data.put("7405", "KONAWE SELATAN");
        data.put("7406", "BOMBANA");
        data.put("7407", "WAKATOBI");
        data.put("7408", "KOLAKA UTARA");
        data.put("7409", "BUTON UTARA");
        data.put("7410", "KONAWE UTARA");
        data.put("7411", "KONAWE KEPUALUAN");
        data.put("7412", "KOLAKA TIMUR");
        data.put("7471", "KOTA KENDARI");
        data.put("7472", "KOTA BAU-BAU");
        data.put("7501", "BOALEMO");
        data.put("7502", "GORONTALO");
        data.put("7503", "POHUWATO");
        data.put("7504", "BONE BOLANGO");
        data.put("7505", "GORONTALO UTARA");
        data.put("7571", "KOTA GORONTALO");
        data.put("7601", "MAJENE");
        data.put("7602", "POLEWALI MANDAR");
        data.put("7603", "MAMASA");
        data.put("7604", "MAMUJU");
        data.put("7605", "MAMUJU UTARA");
        data.put("7606", "MAMUJU TENGAH");
        data.put("8101", "MALUKU TENGGARA BARAT");
        data.put("8102", "MALUKU TENGGARA");
        data.put("8103", "MALUKU TENGAH");
        data.put("8104", "BURU");
        data.put("8105", "KEPULAUAN ARU");
        data.put("8106", "SERAM BAGIAN BARAT");
        data.put("8107", "SERAM BAGIAN TIMUR");
        data.put("8108", "MALUKU BARAT DAYA");
        data.put("8109", "BURU SELATAN");
        data.put("8171", "KOTA AMBON");
        data.put("8172", "KOTA TUAL");
        data.put("8201", "HALMAHERA BARAT");
        data.put("8202", "HALMAHERA TENGAH");
        data.put("8203", "KEPULAUAN SULA");
        data.put("8204", "HALMAHERA SELATAN");
        data.put("8205", "HALMAHERA UTARA");
        data.put("8206", "HALMAHERA TIMUR");
        data.put("8207", "PULAU MOROTAI");
        data.put("8208", "PULAU TALIABU");
        data.put("8271", "KOTA TERNATE");
        data.put("8272", "KOTA TIDORE KEPULAUAN");
        data.put("9101", "FAKFAK");
        data.put("9102", "KAIMANA");
        data.put("9103", "TELUK WONDAMA");
        data.put("9104", "TELUK BINTUNI");
        data.put("9105", "MANOKWARI");
        data.put("9106", "SORONG SELATAN");
        data.put("9107", "SORONG");
        data.put("9108", "RAJA AMPAT");
        data.put("9109", "TAMBRAUW");
        data.put("9110", "MAYBRAT");
        data.put("9111", "MANOKWARI SELATAN");
        data.put("9112", "PEGUNUNGAN ARFAK");
        data.put("9171", "KOTA SORONG");
        data.put("9401", "MERAUKE");
        data.put("9402", "JAYAWIJAYA");
        data.put("9403", "JAYAPURA");
        data.put("9404", "NABIRE");
        data.put("9408", "KEPULAUAN YAPEN");
        data.put("9409", "BIAK NUMFOR");
        data.put("9410", "PANIAI");
        data.put("9411", "PUNCAK JAYA");
        data.put("9412", "MIMIKA");
        data.put("9413", "BOVEN DIGOEL");
        data.put("9414", "MAPPI");
        data.put("9415", "ASMAT");
        data.put("9416", "YAHUKIMO");
        data.put("9417", "PEGUNUNGAN BINTANG");
        data.put("9418", "TOLIKARA");
        data.put("9419", "SARMI");
        data.put("9420", "KEEROM");
        data.put("9426", "WAROPEN");
        data.put("9427", "SUPIORI");
        data.put("9428", "MAMBERAMO RAYA");
        data.put("9429", "NDUGA");
        data.put("9430", "LANNY JAYA");
        data.put("9431", "MAMBERAMO TENGAH");
        data.put("9432", "YALIMO");
        data.put("9433", "PUNCAK");
        data.put("9434", "DOGIYAI");
        data.put("9435", "INTAN JAYA");
        data.put("9436", "DEIYAI");
        data.put("9471", "KOTA JAYAPURA");
        // These three entries belong to province "74" although they are put in last; since a
        // HashMap is unordered, where a put appears has no effect on lookups or on the order of
        // any list built from the map.
        data.put("7413", "BUTON SELATAN");
        data.put("7414", "BUTON TENGAH");
        data.put("7415", "MUNA BARAT");

        // Any key put twice would keep only its last value, so a new entry must use a code not
        // already listed or it will replace an existing name.
        return data;
    }

    /**
     * Returns the names of all regencies and cities under one province, found by comparing the
     * first two characters of each four-character code with the argument. The argument is a
     * province code, not a name, so a caller holding a name must first turn it into a code with
     * getIdByNameProv. For example getKabupaten("51") matches "5101" to "5108" and "5171" and
     * returns nine names, in no fixed order.
     */
    public static List<String> getKabupaten(String key) {
        List<String> kabupaten = new ArrayList<>();
        Map<String, String> data = getMasterKabupaten();
        String value;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // substring(0,2) relies on every regency key having at least two characters, which
            // holds for all keys in the table. Because the whole argument is compared with a
            // two-character prefix, an argument of any other length, or a full regency code such
            // as "5101", matches nothing and gives an empty list; a null argument also matches
            // nothing, as equalsIgnoreCase returns false for null.
            if(entry.getKey().substring(0,2).equalsIgnoreCase(key)) {
                value = entry.getValue();
                kabupaten.add(value);
            }
        }

        // An empty list, not null, is returned when the code is unknown, so callers can loop over
        // the result without a null check.
        return kabupaten;
    }

    /**
     * Finds the four-character code for a regency or city name by scanning a fresh regency table
     * with a case-sensitive match, for example "KOTA MEDAN" gives "1275". The first two characters
     * of the result can then be passed to getNameByIdProv to get the province, here "12" and so
     * "SUMATERA UTARA".
     */
    public static String getIdByNameKab(String nm) {
        Map<String, String> data = getMasterKabupaten();
        String key = "", value;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            value = entry.getValue();
            key = entry.getKey();
            // The match is exact, so "KOTA" must be part of the name for cities: "MEDAN" alone
            // gives the empty string. If two entries ever shared the same name, which code came
            // back would depend on HashMap order, because the scan returns at the first hit.
            if(value.equals(nm)) {
                return key;
            }
        }

        // The empty string is the only result for a name that is not found or is null, so a caller
        // should check for it before taking substring(0,2) of the result, which would throw on an
        // empty string.
        return "";
    }

    /**
     * Finds the regency or city name for a four-character code by walking every entry of a fresh
     * regency table, for example "3578" gives "KOTA SURABAYA". A two-character province code never
     * matches here, since no regency key has that length.
     */
    public static String getNameByIdKab(String id) {
        Map<String, String> data = getMasterKabupaten();
        String key, value;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            // equals is called on the table key, so a null id compares false instead of throwing,
            // and the loop simply ends without a match.
            if(key.equals(id)) {
                return value;
            }
        }

        // The empty string marks an unknown code; callers cannot tell from it whether the code was
        // badly formed or just not in the table.
        return "";
    }
}
