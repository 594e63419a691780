/*
 * Builds a respondent survey screen with personal details, four questions, an optional camera
 * photo and a send action that posts everything to the server. setupForm gives each form element a
 * numeric tag, and both the value listener and sendData look elements up by those tags. Pressing
 * send checks the four questions first, maps the chosen labels to ids, then checks the personal
 * fields in __validateData before doSend posts them. The camera and permission helpers are fields
 * created in initView and used by the photo click, onActivityResult, onRequestPermissionsResult
 * and sendData. During the request a blocking progress dialog is shown; success shows a
 * confirmation dialog and failure shows a toast.
 */
package cak.imin.wapres.cakimin.ui.fragment.respon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.app.EndPoints;
import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.app.MasterJawaban;
import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.base.BaseBackFragment;
import cak.imin.wapres.cakimin.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.frosquivel.magicalcamera.MagicalCamera;
import com.frosquivel.magicalcamera.MagicalPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.riddhimanadib.formmaster.helper.FormBuildHelper;
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormHeader;
import me.riddhimanadib.formmaster.model.FormObject;

public class TokohFormFragment extends BaseBackFragment {
    private static final String FORM_FRAGMENT_KEY = "tokoh_form";


    private Toolbar mToolbar;
    private RelativeLayout mRelativePhoto;
    private ImageView mIvPhoto;

    private RecyclerView mRecyclerView;
    private FormBuildHelper mFormBuilder;

    private static final String ARG_MSG = "arg_msg";

    private String TAG = TokohFormFragment.class.getSimpleName();

    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    /**
     * Passed to MagicalCamera as its resize percentage when the helper is built in initView.
     */
    private int RESIZE_PHOTO_PIXELS_PERCENTAGE = 80;

    /**
     * The arguments bundle stays empty, and the fragment reads no arguments.
     */
    public static TokohFormFragment newInstance() {
        Bundle args = new Bundle();

        TokohFormFragment fragment = new TokohFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tokoh_form, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mRelativePhoto = view.findViewById(R.id.rv_photo);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mRecyclerView = view.findViewById(R.id.rv_form);

        mToolbar.setTitle("Form Responden");
        mToolbar.inflateMenu(R.menu.menu_send);
        // Returns true for every menu item, but only action_send triggers work.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_send:
                        sendData();
                        break;
                }
                return true;
            }
        });
        initToolbarNav(mToolbar);

        // Permissions requested by the camera helper
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // The helper gets this fragment so that grant results come back through
        // onRequestPermissionsResult below.
        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(_mActivity, RESIZE_PHOTO_PIXELS_PERCENTAGE, magicalPermissions);

        mRelativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the fragment routes the camera result to this fragment's
                // onActivityResult rather than the activity's.
                magicalCamera.takeFragmentPhoto(TokohFormFragment.this);
            }
        });

        // The listener depends on tag 14 being the province element and tag 15 the regency
        // element, as created in setupForm.
        mFormBuilder = new FormBuildHelper(_mActivity, mRecyclerView, new OnFormElementValueChangedListener() {
            @Override
            public void onValueChanged(FormElement formElement) {
                // Reload the regency options when the province changes
                if (formElement.getTag() == 14) {
                    String val = formElement.getValue();
                    // The listener receives the province label, so it is turned into an id before
                    // asking for that province's regencies.
                    String id = Helper.getIdByNameProv(val);
                    FormElement updateElement = mFormBuilder.getFormElement(15);
                    updateElement.setOptions(Helper.getKabupaten(id));
                    // Clears any regency picked under the previous province. Until a new one is
                    // chosen, sendData sees an empty value and __validateData reports Kabupaten as
                    // missing.
                    updateElement.setValue("");
                    // Without a refresh the recycler would keep showing the old options and value.
                    mFormBuilder.refreshView();
                }
            }
        });

        // Must run after mFormBuilder is assigned, because setupForm adds its elements to it.
        setupForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture skips this block, so any earlier photo and preview stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            magicalCamera.resultPhoto(requestCode, resultCode, data);
            // The resized and cropped bitmap is only used for the on-screen preview. sendData
            // reads magicalCamera.getPhoto() again, so the upload uses the camera helper's photo,
            // not this bitmap.
            Bitmap bitmap = Utils.getResizedBitmap(magicalCamera.getPhoto(), 500);

            mIvPhoto.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Pass the results to the permission helper and log the status of each permission
        Map<String, Boolean> permissionResults = magicalPermissions.permissionResult(requestCode, permissions, grantResults);

        // The results are only logged; a denied permission causes no other reaction here.
        for (String key : permissionResults.keySet()) {
            Log.d("PERMISSIONS", key + " was: " + permissionResults.get(key));
        }
    }

    /**
     * Tags 11–19 are personal fields and 21–25 are questions. sendData and the province listener
     * fetch elements by these numbers, so changing a tag here means changing them there too.
     */
    private void setupForm() {
        FormHeader formHeader1 = FormHeader.createInstance().setTitle("Personal Info");
        FormHeader formHeader2 = FormHeader.createInstance().setTitle("Pertanyaan");

        FormElement elemtNama = FormElement.createInstance().setTag(11).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        FormElement elemtJk = FormElement.createInstance().setTag(12).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        FormElement elemtUmr = FormElement.createInstance().setTag(13).setType(8).setTitle("Umur").setOptions(MasterJawaban.getUmur());
        FormElement elemtProv = FormElement.createInstance().setTag(14).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        // Gets no options here; the province listener fills them once a province is chosen.
        FormElement elemtKab = FormElement.createInstance().setTag(15).setType(8).setTitle("Kabupaten");
        FormElement elemtKec = FormElement.createInstance().setTag(16).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        FormElement elemtDesa = FormElement.createInstance().setTag(17).setType(1).setTitle("Desa/Kelurahan").setHint("Isi Nama Desa/Kelurahan");
        FormElement elemtHp = FormElement.createInstance().setTag(18).setType(5).setTitle("No.HP");
        FormElement elemtJabatan = FormElement.createInstance().setTag(19).setType(1).setTitle("Jabatan").setHint("ex : Ketua RT, Ketua RW,dsb.");

        FormElement elemtP1 = FormElement.createInstance().setTag(21).setType(8).setTitle("Tahu Cak Imin ?").setOptions(MasterJawaban.getJawabanTahu());
        FormElement elemtP2 = FormElement.createInstance().setTag(22).setType(8).setTitle("Suka Cak Imin ?").setOptions(MasterJawaban.getJawabanSuka());
        FormElement elemtP3 = FormElement.createInstance().setTag(23).setType(8).setTitle("Setuju Cak Imin Maju jadi Cawapres 2019 ?").setOptions(MasterJawaban.getJawabanSetuju());
        FormElement elemtP4 = FormElement.createInstance().setTag(24).setType(2).setTitle("Apa yang harus cak Imin perjuangkan ?");
        FormElement elemtAtribut = FormElement.createInstance().setTag(25).setType(9).setTitle("Atribut yg diberikan?").setOptions(MasterJawaban.getAtribut());


        // List order is display order, which differs from tag order. For example, the phone
        // element (tag 18) appears second, right after the name.
        List<FormObject> formItems = new ArrayList<>();
        formItems.add(formHeader1);
        formItems.add(elemtNama);
        formItems.add(elemtHp);
        formItems.add(elemtJk);
        formItems.add(elemtUmr);
        formItems.add(elemtProv);
        formItems.add(elemtKab);
        formItems.add(elemtKec);
        formItems.add(elemtDesa);
        formItems.add(elemtJabatan);
        formItems.add(formHeader2);
        formItems.add(elemtP1);
        formItems.add(elemtP2);
        formItems.add(elemtP3);
        formItems.add(elemtP4);
        formItems.add(elemtAtribut);

        mFormBuilder.addFormElements(formItems);
        mFormBuilder.refreshView();
    }

    private void sendData() {
        // Every value is read by tag, so each tag read here must exist in setupForm.
        String nm = mFormBuilder.getFormElement(11).getValue();
        String no_hp = mFormBuilder.getFormElement(18).getValue();
        String nm_jk = mFormBuilder.getFormElement(12).getValue();
        String nm_umr = mFormBuilder.getFormElement(13).getValue();
        String nm_ipo = mFormBuilder.getFormElement(14).getValue();
        String nm_ika = mFormBuilder.getFormElement(15).getValue();
        String nm_ike = mFormBuilder.getFormElement(16).getValue();
        String nm_ide = mFormBuilder.getFormElement(17).getValue();
        String nm_jab = mFormBuilder.getFormElement(19).getValue();

        String nm_p1 = mFormBuilder.getFormElement(21).getValue();
        String nm_p2 = mFormBuilder.getFormElement(22).getValue();
        String nm_p3 = mFormBuilder.getFormElement(23).getValue();
        String nm_p4 = mFormBuilder.getFormElement(24).getValue();
        String atr = mFormBuilder.getFormElement(25).getValue();

        // The questions are checked before anything else. The result is the literal string "true"
        // when all four are filled, otherwise a message naming the empty ones.
        String status = __validatePertanyaan(nm_p1, nm_p2, nm_p3, nm_p4);

        // For example, if questions two and four are empty, status is "Pertanyaan Kedua, Keempat,
        // " and the toast reads "Pertanyaan Kedua, Keempat,  Masih Belum Terisi..!".
        if (status.equalsIgnoreCase("true")) {

            // The labels are mapped to ids here, before the personal-field check. __validateData
            // then tests these mapped values for emptiness, not the labels the user picked.
            String jk = MasterJawaban.getIdByNameJk(nm_jk);
            String umr = MasterJawaban.getIdByNameUmur(nm_umr);

            String ipo = Helper.getIdByNameProv(nm_ipo);
            String ika = Helper.getIdByNameKab(nm_ika);

            String p1 = MasterJawaban.getIdByNameTahu(nm_p1);
            String p2 = MasterJawaban.getIdByNameSuka(nm_p2);
            String p3 = MasterJawaban.getIdByNameSetuju(nm_p3);
            // Questions one to three are sent as ids and question four as raw text. They are
            // packed into one string through HashMap.toString, which gives "{key=value, ...}" in
            // no guaranteed key order.
            Map<String, String> jawaban = new HashMap<>();
            jawaban.put("p1", p1);
            jawaban.put("p2", p2);
            jawaban.put("p3", p3);
            jawaban.put("p4", nm_p4);
            String p = jawaban.toString();

            // Stays empty when no photo was taken, which makes __validateData leave out the photo
            // parameter.
            String image = "";
            if (magicalCamera.getPhoto() != null) {
                image = Utils.getStringImage(magicalCamera.getPhoto());
            }
            // Phone, the answers string, the image and the attribute are passed on without any
            // emptiness check.
            __validateData(nm, no_hp, jk, umr, ipo, ika, nm_ike, nm_ide, nm_jab, p, image,atr);

        } else {
            Toast.makeText(_mActivity, status + " Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each empty answer appends its ordinal word, so the message lists every missing question in
     * order, not just the first one.
     */
    private String __validatePertanyaan(String p1, String p2, String p3, String p4) {
        String valid = "Pertanyaan ";
        boolean isValid = true;
        if (p1.isEmpty()) {
            valid += "Pertama, ";
            isValid = false;
        }
        if (p2.isEmpty()) {
            valid += "Kedua, ";
            isValid = false;
        }
        if (p3.isEmpty()) {
            valid += "Ketiga, ";
            isValid = false;
        }
        if (p4.isEmpty()) {
            valid += "Keempat, ";
            isValid = false;
        }

        // The prefix "Pertanyaan " is replaced only when nothing was missing, so the caller can
        // tell the two outcomes apart by comparing with "true".
        if (isValid) {
            valid = "true";
        }

        return valid;
    }

    /**
     * Collects the names of all empty required fields before deciding. Phone, answers, image and
     * attribute are not among the checked fields.
     */
    private void __validateData(String nm, String no_hp, String nm_jk, String nm_umr, String nm_ipo, String nm_ika, String nm_ike, String nm_ide, String nm_jab, String p, String image, String atr) {
        String valid = "";
        boolean isValid = true;
        if (nm.isEmpty()) {
            valid += "Nama Responden, ";
            isValid = false;
        }
        if (nm_jk.isEmpty()) {
            valid += "Jenis Kelamin, ";
            isValid = false;
        }
        if (nm_umr.isEmpty()) {
            valid += "Umur, ";
            isValid = false;
        }
        if (nm_ipo.isEmpty()) {
            valid += "Provinsi, ";
            isValid = false;
        }
        if (nm_ika.isEmpty()) {
            valid += "Kabupaten, ";
            isValid = false;
        }
        if (nm_ike.isEmpty()) {
            valid += "Kecamatan, ";
            isValid = false;
        }
        if (nm_ide.isEmpty()) {
            valid += "Desa/Kelurahan, ";
            isValid = false;
        }
        if (nm_jab.isEmpty()) {
            valid += "Jabatan, ";
            isValid = false;
        }

        if(atr.isEmpty()){
            atr = "";
        }

        // Any single empty field blocks the send, and the toast lists all of them. For example,
        // missing Umur and Jabatan gives "Umur, Jabatan, Data Masih Belum Terisi..!".
        if (isValid) {

            Map<String, String> params = new HashMap<>();
            // The respondent record is tied to the logged-in user's id, read from the
            // application's preference manager.
            params.put("id", MyApplication.getInstance().getPrefManager().getUser().getId());
            params.put("nm", nm);
            params.put("hp", no_hp);
            params.put("ipo", nm_ipo);
            params.put("ika", nm_ika);
            params.put("ike", nm_ike);
            params.put("ide", nm_ide);
            params.put("jabatan", nm_jab);
            params.put("jk", nm_jk);
            params.put("um", nm_umr);
            params.put("p", p);
            params.put("atr", atr);

            // The photo key is left out entirely rather than sent empty when there is no photo.
            if (!image.isEmpty()) {
                params.put("photo", image);
            }
            doSend(params);
        } else {
            Toast.makeText(_mActivity, valid + "Data Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a progress dialog, posts the params to EndPoints.PUSH_TOKOH, and replaces the dialog
     * with a success dialog or an error toast.
     */
    private void doSend(final Map<String, String> params) {
        // '%' is not a pattern letter, so the timestamp comes out as the date, a literal percent
        // sign, then the 24-hour time.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd%HH:mm:ss");
        // Not cancelable, so the user cannot dismiss the wait dialog and send again while the
        // request is running.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        final MaterialDialog dialog = builder.build();
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                EndPoints.PUSH_TOKOH, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The progress dialog is closed first, so the success dialog does not stack on top
                // of it.
                dialog.dismiss();
                // Any response string counts as success; the body is logged but not parsed or
                // checked.
                Log.e(TAG, "response: " + response);

                MaterialDialog.Builder builderz = new MaterialDialog.Builder(_mActivity)
                        .content(R.string.info_success)
                        .positiveText(R.string.btn_success)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The form is left only when the user confirms the success dialog.
                                pop();

                            }
                        });
                MaterialDialog dialogSuccess = builderz.build();
                dialogSuccess.show();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();

                // For failures with no server reply, this can be null; it is only logged through
                // string concatenation, never dereferenced.
                NetworkResponse networkResponse = error.networkResponse;

                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

                Toast.makeText(_mActivity,
                        "Volley error: " + error.getMessage(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls this when it builds the request body. The shared params map is changed
            // in place, so the timestamp reflects body-building time, not form-submission time.
            @Override
            protected Map<String, String> getParams() {
                // Submission timestamp added when the request is sent
                params.put("cd", dateFormat.format(new Date()));
                Log.e(TAG, "Params: " + params.toString());
                return params;
            }
        };

        Log.d(TAG, strReq.toString());

        // The request goes to the application-wide queue, so it keeps running after this method
        // returns and its callbacks run later.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);
    }

}
