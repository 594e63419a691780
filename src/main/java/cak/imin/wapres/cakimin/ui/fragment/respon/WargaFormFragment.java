/*
 * Shows a respondent form with a photo picker and posts the answers to EndPoints.PUSH_UMUM.
 * initView wires the toolbar send action, the camera and the form, which is filled from
 * MasterForm.getFormWarga; choosing a value in element 216 reloads the options of element 217. On
 * send, form values are copied by tag into the PostData list from MasterForm.initPostWarga and
 * checked by __validate. They are then mapped from display text to ids, split into request
 * parameters by __prepareParams and posted by doSend behind a blocking progress dialog. The photo
 * that magicalCamera keeps after onActivityResult is the one encoded into the request.
 */
package cak.imin.wapres.cakimin.ui.fragment.respon;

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
import cak.imin.wapres.cakimin.app.MasterForm;
import cak.imin.wapres.cakimin.app.MasterJawaban;
import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.base.BaseBackFragment;
import cak.imin.wapres.cakimin.model.PostData;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.riddhimanadib.formmaster.helper.FormBuildHelper;
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormObject;

/**
 * Relies on BaseBackFragment for _mActivity, which serves as the context for camera, form, dialogs
 * and toasts, and for initToolbarNav and pop.
 */
public class WargaFormFragment extends BaseBackFragment {

    private String TAG = WargaFormFragment.class.getSimpleName();

    private Toolbar mToolbar;
    private RelativeLayout mRelativePhoto;
    private ImageView mIvPhoto;
    private RecyclerView mRecyclerView;

    /**
     * Created in setupForm; it holds the form elements that sendData and the 216 listener read
     * back by tag, so both need initView to have run first.
     */
    private FormBuildHelper mFormBuilder;
    /**
     * Holds the captured photo: onActivityResult stores the result in it and __prepareParams reads
     * it again; __prepareParams checks getPhoto for null and then leaves the photo parameter out.
     */
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    // percentage to resize the captured photo to
    private int RESIZE_PHOTO_PIXELS_PERCENTAGE = 80;

    /**
     * The arguments bundle is empty; the fragment takes no input and builds everything in
     * onCreateView.
     */
    public static WargaFormFragment newInstance() {
        Bundle args = new Bundle();
        WargaFormFragment fragment = new WargaFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warga_form, container, false);
        initView(view);
        return view;
    }

    /**
     * Views must be looked up first because setupCamera attaches its click listener to
     * mRelativePhoto and setupForm builds the form into mRecyclerView.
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
                // Returns true for every item, so menu clicks count as handled even when the id is
                // not action_send.
                return true;
            }
        });
        initToolbarNav(mToolbar);

        setupCamera();

        setupForm();
    }

    @Override
    public void onActivityResult(int requestcode, int resultCode, Intent data) {
        super.onActivityResult(requestcode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            magicalCamera.resultPhoto(requestcode, resultCode, data);

            // The preview is made from magicalCamera's photo by Utils.getResizedBitmap with 500
            // and then Utils.getCroppedBitmap; the upload does not use this result but reads
            // getPhoto again.
            Bitmap bitmap = Utils.getResizedBitmap(magicalCamera.getPhoto(), 500);
            mIvPhoto.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Map<String, Boolean> statePermissions = magicalPermissions.permissionResult(requestCode, permissions, grantResults);

        for (String key : statePermissions.keySet()) {
            Log.d("PERMISSIONS", key + " was: " + statePermissions.get(key));
        }
    }

    /**
     * Builds the permission set, passes it into MagicalCamera with the resize percentage, and
     * makes a tap on the photo area start a capture whose result comes back through
     * onActivityResult.
     */
    private void setupCamera() {
        String[] permissions = new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};


        //now we gonna create MagicalPermission object
        magicalPermissions = new MagicalPermissions(this, permissions);

        magicalCamera = new MagicalCamera(_mActivity, RESIZE_PHOTO_PIXELS_PERCENTAGE, magicalPermissions);

        mRelativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                magicalCamera.takeFragmentPhoto(WargaFormFragment.this);
            }
        });
    }

    private void setupForm() {
        mFormBuilder = new FormBuildHelper(_mActivity, mRecyclerView, new OnFormElementValueChangedListener() {
            @Override
            public void onValueChanged(FormElement formElement) {
                // Only changes to element 216 matter: its selected text becomes an id through
                // Helper.getIdByNameProv, and that id picks the option list that
                // Helper.getKabupaten returns for element 217.
                if (formElement.getTag() == 216) {
                    String value = formElement.getValue();
                    String idProv = Helper.getIdByNameProv(value);
                    // update the regency options for the chosen province
                    FormElement updateElement = mFormBuilder.getFormElement(217);
                    updateElement.setOptions(Helper.getKabupaten(idProv));
                    // Clearing 217 after its options are swapped stops an answer picked from the
                    // earlier list from being kept and sent.
                    updateElement.setValue("");
                    // The view must be refreshed so the recycler shows the new options and the
                    // blank value.
                    mFormBuilder.refreshView();
                }
            }
        });

        List<FormObject> formItems = MasterForm.getFormWarga();

        // Elements must be added before anything reads them by tag, because sendData and the 216
        // listener look them up with getFormElement.
        mFormBuilder.addFormElements(formItems);
        mFormBuilder.refreshView();
    }

    private void sendData() {
        List<PostData> postItems = MasterForm.initPostWarga();

        // Each PostData tag names the form element its value comes from; the loop overwrites every
        // item's value with that element's current text.
        for (int i = 0; i < postItems.size(); i++) {
            String value = mFormBuilder.getFormElement(postItems.get(i).getTag()).getValue();
            postItems.get(i).setValue(value);
        }

        // Validation runs on the display text, before the loop below replaces some of it with ids.
        String status = __validate(postItems);
        // __validate returns the literal "true" when nothing is missing; otherwise it returns the
        // joined subtitles of the empty required fields, and the toast shows them.
        if (!status.equalsIgnoreCase("true")) {
            Toast.makeText(_mActivity, status + " Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
        } else {
            // Titles not listed here keep the raw form text; a title such as p4 would fall through
            // unchanged, while p5, p6 and p8 share the same lookup.
            for (int i = 0; i < postItems.size(); i++) {
                String ganti = postItems.get(i).getValue();
                if (postItems.get(i).getTitle().equalsIgnoreCase("jk")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameJk(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("um")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameUmur(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("ipo")) {
                    postItems.get(i).setValue(Helper.getIdByNameProv(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("ika")) {
                    postItems.get(i).setValue(Helper.getIdByNameKab(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p1")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameTahu(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p2")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameSuka(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p3")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameSetuju(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p5")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameYa(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p6")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameYa(ganti));
                } else if (postItems.get(i).getTitle().equalsIgnoreCase("p8")) {
                    postItems.get(i).setValue(MasterJawaban.getIdByNameYa(ganti));
                }
            }

            __prepareParams(postItems);
        }

    }

    /**
     * Collects the subtitle of every required item whose value is empty and joins them with no
     * separator, so two empty required items with subtitles A and B give "AB"; when none is
     * missing the result is "true".
     */
    private String __validate(List<PostData> postItems) {
        String valid = "";
        boolean bool=true;
        for (int i = 0; i < postItems.size(); i++) {
            PostData postData = postItems.get(i);
            if (postData.getRequired()) {
                if (postData.getValue().isEmpty()) {
                    valid = valid + postData.getSubtitle();
                    bool=false;
                }
            }
        }

        if (bool) {
            valid = "true";
        }
        return valid;
    }

    private void __prepareParams(List<PostData> postItems) {
        // ambil data soal
        Map<String, String> data_soal = new HashMap<>();
        for (int i = 0; i < postItems.size(); i++) {
            PostData postItem = postItems.get(i);
            if (postItem.getType().equals("soal")) {
                data_soal.put(postItem.getTitle(), postItem.getValue());
            }
        }

        Map<String, String> params = new HashMap<>();
        // The id comes from the user saved in the preference manager, not from the form.
        String idPartain = MyApplication.getInstance().getPrefManager().getUser().getId();
        params.put("id", idPartain);
        // ambil data selain soal
        for (int i = 0; i < postItems.size(); i++) {
            PostData postItem = postItems.get(i);
            if (postItem.getType().equals("info")) {
                // Info items become top-level parameters keyed by title; a later item with the
                // same title replaces an earlier one.
                params.put(postItem.getTitle(), postItem.getValue());
            }
        }

        // The answers map is sent as its toString text, for example {p1=x, p2=y}; HashMap gives no
        // fixed key order.
        params.put("p", data_soal.toString());
        // has image
        String imagePath = "";
        // The photo is read from magicalCamera, not from the preview ImageView, so the upload uses
        // the bitmap magicalCamera keeps and not the resized, cropped preview.
        if (magicalCamera.getPhoto() != null) {
            imagePath = Utils.getStringImage(magicalCamera.getPhoto());
        }

        // The photo key is left out entirely when there is no photo or when encoding returns an
        // empty string.
        if (!imagePath.isEmpty()) {
            params.put("photo", imagePath);
        }

        doSend(params);
    }

    private void doSend(final Map<String, String> params) {
        // The '%' is not a pattern letter, so it is written literally between the date and the
        // time in the cd value.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd%HH:mm:ss");

        // The dialog cannot be cancelled, so the user waits until one of the two listeners below
        // dismisses it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        final MaterialDialog dialog = builder.build();
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.PUSH_UMUM, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();

                Log.e(TAG, "response: " + response);

                // Any response that reaches onResponse shows the success dialog; its positive
                // button calls pop to leave the form.
                MaterialDialog.Builder builderz = new MaterialDialog.Builder(_mActivity)
                        .content(R.string.info_success)
                        .positiveText(R.string.btn_success)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
                // networkResponse can be null, for example when no response arrived, and is then
                // logged as null.
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);

                Toast.makeText(_mActivity, R.string.error_string_connection, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                params.put("cd", dateFormat.format(new Date()));
                Log.e(TAG, "Params: " + params.toString());

                return params;
            }
        };

        Log.d(TAG, strReq.toString());

        // The request runs on the shared queue from MyApplication, which calls one of the
        // listeners above when it finishes.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);
    }
}
