/*
 * Builds the server URLs the app calls by appending fixed paths to a base address. The base is
 * read once, when the class initializes, from a system property, with a built-in default used when
 * the property is unset. Paths that end in a slash make any value a caller appends become a new
 * path segment.
 */
package cak.imin.wapres.cakimin.app;

public class EndPoints {

    /**
     * Resolved once when the class loads. Every endpoint below concatenates this value in its own
     * static initializer, so changing the property afterwards affects none of them.
     */
    public static final String BASE_URL_FIX = System.getProperty("emonev.url", "http://monitor.example/emonev/api_baru");
    /**
     * These bases are fixed strings and ignore the system property. No endpoint in this class is
     * built from them.
     */
    public static final String BASE_URL_FIX_1 = "http://mirror.example/app/api_baru";
    public static final String BASE_URL_FIX_2 = "http://mirror.example/app/api_new";
    /**
     * The upload bases end in a slash, so appending a file name gives a complete address without
     * adding a separator.
     */
    public static final String BASE_URL_UPLOAD = "http://monitor.example/emonev/uploads/";
    public static final String BASE_URL_UPLOAD_1 = "http://mirror.example/app/uploads/";

    /**
     * Built without a trailing slash, unlike the GET_ endpoints further down, so anything appended
     * joins the last path word rather than starting a new segment.
     */
    public static final String PUSH_EMAIL = BASE_URL_FIX + "/CekEmail" ;
    public static final String PUSH_FCM = BASE_URL_FIX + "/FCM" ;
    public static final String UPDATE_PROFIL = BASE_URL_FIX + "/UpdateProfil" ;
    public static final String GET_PROFIL_BY_ID = BASE_URL_FIX + "/GetProfilByID/" ;

    //get
    public static final String GET_PROV = BASE_URL_FIX + "/APIProv" ;
    public static final String GET_KAB = BASE_URL_FIX + "/APIKab" ;
    public static final String GET_KEC = BASE_URL_FIX + "/APIKec" ;
    // post
    public static final String PUSH_TOKOH = BASE_URL_FIX + "/PostTokoh" ;
    public static final String PUSH_KYAI = BASE_URL_FIX + "/PostKyai" ;
    public static final String PUSH_UMUM = BASE_URL_FIX + "/PostWarga" ;
    public static final String PUSH_PROFIL = BASE_URL_FIX + "/PostProfil" ;
    public static final String PUSH_BERITA = BASE_URL_FIX + "/PostBerita" ;
    public static final String PUSH_ATRIBUT = BASE_URL_FIX + "/PostAtribut" ;
    //get
    public static final String GET_TOKOH = BASE_URL_FIX + "/GetTokoh/" ;
    public static final String GET_TOKOH_BY_ID = BASE_URL_FIX + "/GetTokohByID/" ;
    public static final String GET_KYAI = BASE_URL_FIX + "/GetKyai/" ;
    /**
     * Holds exactly the same string as GET_KYAI. The attribute and news pairs below are likewise
     * built from shared paths.
     */
    public static final String GET_KYAI_BY_ID = BASE_URL_FIX + "/GetKyai/" ;
    public static final String GET_UMUM = BASE_URL_FIX + "/GetWarga/" ;
    public static final String GET_UMUM_BY_ID = BASE_URL_FIX + "/GetWargaByID/" ;
    public static final String GET_ATRIBUT = BASE_URL_FIX + "/GetAtr/" ;
    public static final String GET_ATRIBUT_BY_ID = BASE_URL_FIX + "/GetAtr/" ;
    public static final String GET_BERITA_BY_ID = BASE_URL_FIX + "/GetBerita/" ;
    public static final String GET_BERITA = BASE_URL_FIX + "/GetBerita/" ;
    public static final String GET_ABOUT = BASE_URL_FIX + "/GetAbout/" ;

}
