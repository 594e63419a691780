/*
 * Collects one survey respondent's details in a form-builder list, with an optional camera photo,
 * and posts them with Volley. initView wires the toolbar send action, the photo tap and the form's
 * change listener, then builds the form. sendData reads each element by its numeric tag, checks
 * the four question answers, and maps chosen option names to ids through the MasterJawaban and
 * Helper lookups. __validateData checks the identity and location fields and, only when all are
 * filled, builds the parameter map for doSend. doSend shows a blocking progress dialog until the
 * request answers.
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

/**
 * The tags assigned in setupForm are the shared contract here: the change listener and sendData
 * both fetch elements by those numbers, so a renumbered tag must be changed in every lookup.
 */
public class KyaiFormFragment extends BaseBackFragment {
    private static final String FORM_FRAGMENT_KEY = "kyai_form";
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRelativePhoto;
    private ImageView mIvPhoto;
    private MagicalPermissions magicalPermissions;
    private MagicalCamera magicalCamera;
    private String TAG = KyaiFormFragment.class.getSimpleName();
    /**
     * Handed to the MagicalCamera constructor together with the activity and the permission
     * helper; the on-screen preview is resized separately in onActivityResult.
     */
    private int RESIZE_PHOTO_PIXELS_PERCENTAGE = 80;

    private static final String ARG_MSG = "arg_msg";
    private FormBuildHelper mFormBuilder;


    public static KyaiFormFragment newInstance() {
        // The bundle is empty, so the fragment carries no arguments and builds all of its state in
        // initView.
        Bundle args = new Bundle();
        KyaiFormFragment fragment = new KyaiFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_kyai_form, container, false);
        initView(view);
        return view;
    }

    /**
     * Order matters: mFormBuilder must exist before setupForm runs, since setupForm adds the
     * elements to it and the change listener reads it when a value changes.
     */
    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mRelativePhoto = view.findViewById(R.id.rv_photo);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mRecyclerView = view.findViewById(R.id.rv_form);

        mToolbar.setTitle("Form Responden");
        mToolbar.inflateMenu(R.menu.menu_send);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_send:
                        sendData();
                        break;
                }
                // Returns true for every item, so a click is consumed even when it is not the send
                // action.
                return true;
            }
        });
        initToolbarNav(mToolbar);

        /*Magical Camera Permission Init*/
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // The result of this request comes back through onRequestPermissionsResult, where it is
        // only logged; a denial does not block the photo tap or sending.
        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(_mActivity, RESIZE_PHOTO_PIXELS_PERCENTAGE, magicalPermissions);

        mRelativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment makes the capture result return to this fragment's
                // onActivityResult rather than only to the activity.
                magicalCamera.takeFragmentPhoto(KyaiFormFragment.this);
            }
        });

        mFormBuilder = new FormBuildHelper(_mActivity, mRecyclerView, new OnFormElementValueChangedListener() {
            @Override
            public void onValueChanged(FormElement formElement) {
                // Province changed: reload the regency options
                if (formElement.getTag() == 14) {
                    // The selected province name is turned into an id, and tag 15's options are
                    // replaced with that province's regencies. Tag 15's value is cleared so a
                    // regency from the old province cannot stay selected. For example, after
                    // switching province the regency reads "", and __validateData then reports
                    // "Kabupaten, " unless a new one is picked.
                    String val = formElement.getValue();
                    String id = Helper.getIdByNameProv(val);
                    FormElement updateElement = mFormBuilder.getFormElement(15);
                    updateElement.setOptions(Helper.getKabupaten(id));
                    updateElement.setValue("");
                    // Redraws the list so the replaced options and the cleared value appear.
                    mFormBuilder.refreshView();
                }
            }
        });

        setupForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled capture leaves the earlier preview and stored
        // photo as they were.
        if (resultCode == Activity.RESULT_OK) {
            // Stores the captured photo on magicalCamera; sendData later reads that same photo
            // with getPhoto for the upload.
            magicalCamera.resultPhoto(requestCode, resultCode, data);

            // The 500 resize and the crop affect only the preview ImageView; the uploaded image is
            // built from magicalCamera.getPhoto(), not from this bitmap.
            Bitmap bitmap = Utils.getResizedBitmap(magicalCamera.getPhoto(), 500);
            mIvPhoto.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Map<String, Boolean> map = magicalPermissions.permissionResult(requestCode, permissions, grantResults);

        for (String permission : map.keySet()) {
            Log.d("PERMISSIONS", permission + " was: " + map.get(permission));
        }
    }

    /**
     * Tag 15 starts without options; they are filled only when a province is chosen under tag 14.
     */
    private void setupForm() {
        FormHeader formHeader1 = FormHeader.createInstance().setTitle("Personal Info");
        FormElement formElement11 = FormElement.createInstance().setTag(11).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        FormElement formElement18 = FormElement.createInstance().setTag(18).setType(5).setTitle("No.HP");
        FormElement formElement12 = FormElement.createInstance().setTag(12).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        FormElement formElement13 = FormElement.createInstance().setTag(13).setType(8).setTitle("Umur").setOptions(MasterJawaban.getUmur());
        FormElement formElement14 = FormElement.createInstance().setTag(14).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        FormElement formElement15 = FormElement.createInstance().setTag(15).setType(8).setTitle("Kabupaten");
        FormElement formElement16 = FormElement.createInstance().setTag(16).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        FormElement formElement17 = FormElement.createInstance().setTag(17).setType(1).setTitle("Desa/Kelurahan").setHint("Isi Nama Desa/Kelurahan");
        FormHeader formHeader2 = FormHeader.createInstance().setTitle("Pertanyaan");
        FormElement formElement21 = FormElement.createInstance().setTag(21).setType(8).setTitle("Tahu Cak Imin ?").setOptions(MasterJawaban.getJawabanTahu());
        FormElement formElement22 = FormElement.createInstance().setTag(22).setType(8).setTitle("Suka Cak Imin ?").setOptions(MasterJawaban.getJawabanSuka());
        FormElement formElement23 = FormElement.createInstance().setTag(23).setType(8).setTitle("Setuju Cak Imin Maju jadi Cawapres 2019 ?").setOptions(MasterJawaban.getJawabanSetuju());
        FormElement formElement24 = FormElement.createInstance().setTag(24).setType(2).setTitle("Apa yang harus cak Imin perjuangkan ?");
        FormElement formElement25 = FormElement.createInstance().setTag(25).setType(9).setTitle("Atribut yg diberikan?").setOptions(MasterJawaban.getAtribut());

        // The order of the additions, headers included, sets the display order, not the tag
        // numbers: tag 18 shows second, right after the name.
        List<FormObject> formItems = new ArrayList<>();
        formItems.add(formHeader1);
        formItems.add(formElement11);
        formItems.add(formElement18);
        formItems.add(formElement12);
        formItems.add(formElement13);
        formItems.add(formElement14);
        formItems.add(formElement15);
        formItems.add(formElement16);
        formItems.add(formElement17);
        formItems.add(formHeader2);
        formItems.add(formElement21);
        formItems.add(formElement22);
        formItems.add(formElement23);
        formItems.add(formElement24);
        formItems.add(formElement25);

        mFormBuilder.addFormElements(formItems);
        mFormBuilder.refreshView();
    }

    private void sendData() {
        // Every field is read as its displayed string; select fields are turned into ids only
        // after the question check passes.
        String nm = mFormBuilder.getFormElement(11).getValue();
        String no_hp = mFormBuilder.getFormElement(18).getValue();
        String nm_jk = mFormBuilder.getFormElement(12).getValue();
        String nm_umr = mFormBuilder.getFormElement(13).getValue();
        String nm_ipo = mFormBuilder.getFormElement(14).getValue();
        String nm_ika = mFormBuilder.getFormElement(15).getValue();
        String nm_ike = mFormBuilder.getFormElement(16).getValue();
        String nm_ide = mFormBuilder.getFormElement(17).getValue();

        String nm_p1 = mFormBuilder.getFormElement(21).getValue();
        String nm_p2 = mFormBuilder.getFormElement(22).getValue();
        String nm_p3 = mFormBuilder.getFormElement(23).getValue();
        String nm_p4 = mFormBuilder.getFormElement(24).getValue();

        String atr = mFormBuilder.getFormElement(25).getValue();

        // __validatePertanyaan returns the literal "true" when all four answers are filled,
        // otherwise a list of the missing ones. For example, with the second and fourth empty it
        // returns "Pertanyaan Kedua, Keempat, ", and the toast appends " Masih Belum Terisi..!".
        // Tag 25 is not part of this check.
        String status = __validatePertanyaan(nm_p1, nm_p2, nm_p3, nm_p4);
        if (!status.equalsIgnoreCase("true")) {
            Toast.makeText(_mActivity, status + " Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
        } else {
            // Only select fields are translated to ids. Name, phone, district and village text
            // pass through as typed, and the location check in __validateData runs on these
            // translated values.
            String jk = MasterJawaban.getIdByNameJk(nm_jk);
            String umr = MasterJawaban.getIdByNameUmur(nm_umr);
            String ipo = Helper.getIdByNameProv(nm_ipo);
            String ika = Helper.getIdByNameKab(nm_ika);

            String p1 = MasterJawaban.getIdByNameTahu(nm_p1);
            String p2 = MasterJawaban.getIdByNameSuka(nm_p2);
            String p3 = MasterJawaban.getIdByNameSetuju(nm_p3);
            // The three coded answers and the free-text fourth answer are packed into one map and
            // sent as the single "p" parameter. HashMap.toString renders it as {key=value, ...} in
            // no guaranteed key order.
            Map<String, String> jawaban = new HashMap<>();
            jawaban.put("p1", p1);
            jawaban.put("p2", p2);
            jawaban.put("p3", p3);
            jawaban.put("p4", nm_p4);

            String p = jawaban.toString();

            // image stays empty when no photo was taken, and __validateData then leaves out the
            // "photo" parameter.
            String image = "";
            if (magicalCamera.getPhoto() != null)
                image = Utils.getStringImage(magicalCamera.getPhoto());


            __validateData(nm, no_hp, jk, umr, ipo, ika, nm_ike, nm_ide, p, image, atr);
        }
    }

    /**
     * Each empty answer appends its ordinal word with a trailing comma and space after the
     * "Pertanyaan " prefix. The string "true" is the success sentinel that sendData compares
     * against.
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

        if (isValid)
            valid = "true";

        return valid;
    }

    /**
     * The phone number, attribute and photo are not checked here, so they may be empty. Missing
     * names build up in order. For example, an empty name and age give the toast "Nama Responden,
     * Umur, Data Masih Belum Terisi..!".
     */
    private void __validateData(String nm, String no_hp, String nm_jk, String nm_umr, String nm_ipo, String nm_ika, String nm_ike, String nm_ide, String p, String image, String atr) {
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

        if (atr.isEmpty()) {
            atr = "";
        }

        if (isValid) {
            Map<String, String> params = new HashMap<>();
            // The respondent record is tied to the logged-in user's id, read from the stored user
            // in MyApplication's preference manager.
            params.put("id", MyApplication.getInstance().getPrefManager().getUser().getId());
            params.put("nm", nm);
            params.put("hp", no_hp);
            params.put("ipo", nm_ipo);
            params.put("ika", nm_ika);
            params.put("ike", nm_ike);
            params.put("ide", nm_ide);
            params.put("jk", nm_jk);
            params.put("um", nm_umr);
            params.put("p", p);
            params.put("atr", atr);
            // The photo key is added only when there is an encoded image, so the request carries
            // no empty photo field.
            if (!image.isEmpty())
                params.put("photo", image);

            doSend(params);
        } else
            Toast.makeText(_mActivity, valid + "Data Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
    }

    private void doSend(final Map<String, String> params) {
        // The "cd" timestamp uses this pattern and is formatted when Volley calls getParams, not
        // when doSend starts.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd%HH:mm:ss");
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        // The dialog cannot be cancelled and shows indeterminate progress. Both listeners dismiss
        // it, so the user stays on it until the request answers.
        final MaterialDialog dialog = builder.build();

        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.PUSH_KYAI, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is only logged, never parsed, so any reply Volley delivers as
                // a success shows the success dialog.
                dialog.dismiss();
                Log.e(TAG, "response: " + response);
                final MaterialDialog.Builder builderz = new MaterialDialog.Builder(_mActivity)
                        .content(R.string.info_success)
                        .positiveText(R.string.btn_success)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the positive button leaves the form, by popping this
                                // fragment.
                                pop();
                            }
                        });

                final MaterialDialog dialogSuccess = builderz.build();
                dialogSuccess.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // networkResponse is null when no HTTP reply arrived, such as on a timeout or with
                // no connection. The log line then prints "null" as the code.
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                Toast.makeText(_mActivity, "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Adds "cd" into the same map doSend received, so the caller's map gains that key
                // each time Volley builds the request body.
                params.put("cd", dateFormat.format(new Date()));
                Log.e(TAG, "Params: " + params.toString());
                return params;
            }
        };

        Log.d(TAG, strReq.toString());
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // The request goes on the app-wide queue. Volley delivers both listeners on the main
        // thread, which lets them touch the dialogs and toasts directly.
        requestQueue.add(strReq);
    }

}
