/*
 * Edits the signed-in user's profile: it loads the profile from the server, fills a form with it,
 * lets the user take a new photo and posts the changes back. initView wires the toolbar, then
 * setupCamera, then setupForm, which builds the form and the postItems list, and finally getData,
 * whose asynchronous reply fills userDetail and calls initialData to copy values into postItems
 * and the form. Saving runs sendData, then __validate, then __prepareParams, then doSend.
 * postItems is the shared link between the form and the request, because each entry's tag names a
 * form element and its title names a request parameter.
 */
package cak.imin.wapres.cakimin.ui.fragment.profil;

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
import android.widget.TextView;
import android.widget.Toast;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.app.EndPoints;
import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.app.MasterForm;
import cak.imin.wapres.cakimin.app.MasterJawaban;
import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.base.BaseBackFragment;
import cak.imin.wapres.cakimin.model.GetData;
import cak.imin.wapres.cakimin.model.PostData;
import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.model.UserDetail;
import cak.imin.wapres.cakimin.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.frosquivel.magicalcamera.MagicalCamera;
import com.frosquivel.magicalcamera.MagicalPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.riddhimanadib.formmaster.helper.FormBuildHelper;
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormObject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailFragment extends BaseBackFragment {
    private static final String ARG_MSG = "arg_msg";
    private String TAG = UserDetailFragment.class.getSimpleName();
    private Toolbar mToolbar;
    private RelativeLayout mRelativePhoto;
    private ImageView mIvPhoto;
    private TextView mTvEmail;
    private RecyclerView mRecyclerView;
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    private FormBuildHelper mFormBuilder;
    List<Integer> isUpdate = new ArrayList<>();
    private List<GetData> getItems = new ArrayList<>();
    /**
     * Replaced in setupForm with the list from MasterForm.initPostProfil; entries are matched by
     * title in initialData and sendData and by tag against form elements.
     */
    private List<PostData> postItems = new ArrayList<>();
    private static final String FORM_FRAGMENT_KEY = "user_form";
    /**
     * Stays null until the profile request parses successfully; initialData and __prepareParams
     * both read it.
     */
    private UserDetail userDetail;

    /**
     * Passed to the MagicalCamera constructor as its resize percentage.
     */
    private int RESIZE_PHOTO_PIXELS_PERCENTAGE = 80;

    public static UserDetailFragment newInstance() {
        Bundle args = new Bundle();
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mRelativePhoto = view.findViewById(R.id.rv_photo);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvEmail = view.findViewById(R.id.tv_email);
        mRecyclerView = view.findViewById(R.id.rv_form);

        mToolbar.setTitle(R.string.d_user);
        mToolbar.inflateMenu(R.menu.menu_save);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        sendData();
                        break;
                }
                return true;
            }
        });
        initToolbarNav(mToolbar);
        setupCamera();
        setupForm();
        // Must come after setupForm, because the response handler calls initialData, which uses
        // mFormBuilder and postItems.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture fails this check and leaves the current picture. Otherwise the photo
        // is passed to Utils.getResizedBitmap with 500 and then cropped for display.
        if (resultCode == Activity.RESULT_OK) {
            magicalCamera.resultPhoto(requestCode, resultCode, data);

            Bitmap bitmap = Utils.getResizedBitmap(magicalCamera.getPhoto(),500);
            mIvPhoto.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results are only logged; no branch depends on whether a permission was granted.
        Map<String, Boolean> map = magicalPermissions.permissionResult(requestCode, permissions, grantResults);
        for (String permission : map.keySet()) {
            Log.d("PERMISSIONS", permission + " was: " + map.get(permission));
        }
    }

    private void setupCamera() {
        // This list is handed to MagicalPermissions, which MagicalCamera receives next.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(_mActivity, RESIZE_PHOTO_PIXELS_PERCENTAGE, magicalPermissions);

        mRelativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                        .content("Anda ingin mengganti foto?")
                        .positiveText(R.string.btn_success)
                        .negativeText(R.string.act_cancel)
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The fragment is passed so that the camera result comes back to
                                // this fragment's onActivityResult.
                                magicalCamera.takeFragmentPhoto(UserDetailFragment.this);
                            }
                        });

                MaterialDialog dialogSuccess = builder.build();
                dialogSuccess.show();
            }
        });
    }

    private void setupForm() {
        mFormBuilder = new FormBuildHelper(_mActivity, mRecyclerView, new OnFormElementValueChangedListener() {
            @Override
            public void onValueChanged(FormElement formElement) {
                // Province changed: reload the regency options
                if (formElement.getTag() == 204) {
                    // The chosen province name is mapped to its id, element 205 gets that
                    // province's regencies as options, and its value is cleared so that a regency
                    // from the previous province is not kept.
                    String val = formElement.getValue();
                    String id = Helper.getIdByNameProv(val);
                    FormElement updateElement = mFormBuilder.getFormElement(205);
                    updateElement.setOptions(Helper.getKabupaten(id));
                    updateElement.setValue("");
                    mFormBuilder.refreshView();
                }
            }
        });

        List<FormObject> formItems = MasterForm.getFormProfil();

        mFormBuilder.addFormElements(formItems);
        mFormBuilder.refreshView();

        // Both lists are built fresh each time the form is set up; getItems is not read again in
        // this fragment.
        getItems = MasterForm.initGetProfil();
        postItems = MasterForm.initPostProfil();
    }

    private void getData() {
        // Cannot be cancelled; both the success and error callbacks dismiss it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        MaterialDialog dialog = builder.build();
        dialog.show();

        // The stored user's id is appended to the endpoint, so an id of "12" requests
        // GET_PROFIL_BY_ID + "12".
        String id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.GET_PROFIL_BY_ID + id;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                dialog.dismiss();

                try {
                    // Every field is required: if any key is missing, getString throws, and the
                    // error dialog shown in the catch closes the screen when confirmed.
                    String nm = response.getString("in_nama");
                    String jk = response.getString("in_gender");
                    String no_hp = response.getString("in_hp");
                    String ipo = response.getString("id_prov");
                    String ika = response.getString("id_kab");
                    String ike = response.getString("id_kec");
                    String ide = response.getString("id_ref_desa");
                    String jabatan = response.getString("in_type_relawan");
                    String image = response.getString("photo");

                    userDetail = new UserDetail(nm,jk,no_hp,ipo,ika,ike,ide,jabatan,image);
                    initialData();

                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialogError("Maaf, Koneksi anda bermasalah, Silahkan ulangi lagi.");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: 2131230791");
                dialog.dismiss();

               showDialogError("Maaf, Koneksi anda bermasalah, Silahkan ulangi lagi.");
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    private void initialData() {

        // Both checks test the same thing, so the photo is decoded only when the image string is
        // non-empty.
        if(!userDetail.getImage().isEmpty() || !userDetail.getImage().equalsIgnoreCase("")){
            Bitmap  bitmap = Utils.getBitmapImage(userDetail.getImage());
            mIvPhoto.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }

        mTvEmail.setText(MyApplication.getInstance().getPrefManager().getUser().getEmail());
        // Each post item is filled by title. jk is turned from an id into a name through
        // MasterJawaban, ipo and ika are turned from ids into names through Helper, and the others
        // are copied raw. A title that matches nothing stays "".
        for (int i=0;i<postItems.size();i++) {
            String value = "";
            if (postItems.get(i).getTitle().equalsIgnoreCase("nm"))
                value = userDetail.getNm();
            else if (postItems.get(i).getTitle().equalsIgnoreCase("jk"))
                value = MasterJawaban.getNameByIdJk(userDetail.getJk());
            else if (postItems.get(i).getTitle().equalsIgnoreCase("hp"))
                value = userDetail.getNo_hp();
            else if (postItems.get(i).getTitle().equalsIgnoreCase("ipo")) {
                value = Helper.getNameByIdProv(userDetail.getIpo());
            }
            else if (postItems.get(i).getTitle().equalsIgnoreCase("ika")) {
                value = Helper.getNameByIdKab(userDetail.getIka());
                FormElement updateElement = mFormBuilder.getFormElement(205);
                updateElement.setOptions(Helper.getKabupaten(userDetail.getIpo()));
            }

            else if (postItems.get(i).getTitle().equalsIgnoreCase("ike"))
                value = userDetail.getIke();
            else if (postItems.get(i).getTitle().equalsIgnoreCase("ide"))
                value = userDetail.getIde();
            else if (postItems.get(i).getTitle().equalsIgnoreCase("jabatan"))
                value = userDetail.getJabatan();

            // Empty values are skipped, so the form element keeps whatever value setupForm gave
            // it.
            if(!value.isEmpty() || !value.equals("")){
                postItems.get(i).setValue(value);
                mFormBuilder.getFormElement(postItems.get(i).getTag()).setValue(value);
            }
        }
        mFormBuilder.refreshView();
    }

    private void sendData() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content("Anda ingin merubah data?")
                .positiveText(R.string.btn_success)
                .negativeText(R.string.act_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Values are read back from the form so that edits the user made are what
                        // gets validated and sent.
                        for (int i = 0; i < postItems.size(); i++) {
                            String value = mFormBuilder.getFormElement(postItems.get(i).getTag()).getValue();
                            postItems.get(i).setValue(value);
                        }

                        // Returns "true" or the joined subtitles of the empty required fields. For
                        // example, empty "Nama" and "HP" give "NamaHP", and the toast shows
                        // "NamaHP Masih Belum Terisi..!".
                        String status = __validate(postItems);
                        if (!status.equalsIgnoreCase("true")) {
                            Toast.makeText(_mActivity, status + " Masih Belum Terisi..!", Toast.LENGTH_LONG).show();
                        } else {
                            // Convert displayed names back to ids before sending
                            for (int i=0;i<postItems.size();i++){
                                // Reverses the name conversion done in initialData, so jk, ipo and
                                // ika go out as ids while the other values are sent as typed.
                                String oldValue = postItems.get(i).getValue();
                                if (postItems.get(i).getTitle().equalsIgnoreCase("jk")){
                                    postItems.get(i).setValue(MasterJawaban.getIdByNameJk(oldValue));
                                } else if (postItems.get(i).getTitle().equalsIgnoreCase("ipo")){
                                    postItems.get(i).setValue(Helper.getIdByNameProv(oldValue));
                                } else if (postItems.get(i).getTitle().equalsIgnoreCase("ika")){
                                    postItems.get(i).setValue(Helper.getIdByNameKab(oldValue));
                                }
                            }


                            __prepareParams(postItems);
                        }
                    }
                });

        MaterialDialog dialogSuccess = builder.build();
        dialogSuccess.show();
    }

    /**
     * Items marked not required are never checked. Subtitles are joined with no separator, and the
     * "true" sentinel is returned only when no required item is empty.
     */
    private String __validate(List<PostData> postItems) {
        String valid = "";
        boolean isValid = true;
        for (int i = 0; i < postItems.size(); i++) {
            PostData item = postItems.get(i);

            if (!item.getRequired()) {
                continue;
            }

            if (item.getValue().isEmpty()) {
                valid += item.getSubtitle();
                isValid = false;
            }
        }

        if (isValid) valid = "true";
        return valid;
    }

    private void __prepareParams(List<PostData> postItems) {
        // The stored user's id and email are always sent and are not taken from the form.
        Map<String, String> params = new HashMap<>();
        params.put("id", MyApplication.getInstance().getPrefManager().getUser().getId());
        params.put("email", MyApplication.getInstance().getPrefManager().getUser().getEmail());


        for (int i = 0; i < postItems.size(); i++) {
            PostData item = postItems.get(i);
            // Only items of type "info" become parameters, keyed by title; if two items share a
            // title, the later one overwrites the earlier one in the map.
            if (item.getType().equals("info")) {
                params.put(item.getTitle(), item.getValue());
            }
        }

        // A photo taken in this session wins and is converted with Utils.getStringImage. Otherwise
        // the existing image string from the profile is sent again. If neither exists, no "photo"
        // key is sent.
        String image = "";
        if(magicalCamera.getPhoto() != null){
            image = Utils.getStringImage(magicalCamera.getPhoto());
        } else if(!userDetail.getImage().isEmpty()){
            image = userDetail.getImage();
        }

        if(!image.isEmpty()){
            params.put("photo",image);
        }

        doSend(params);

    }

    /**
     * Confirming pops this fragment, so a failed profile load leaves the screen instead of showing
     * an empty form.
     */
    private void showDialogError(String message){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(message)
                .positiveText(R.string.btn_success)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pop();
                    }
                });

        MaterialDialog dialogSuccess = builder.build();
        dialogSuccess.show();
    }

    private void doSend(final Map<String, String> params) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(_mActivity)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        MaterialDialog dialog = builder.build();
        dialog.show();

        // The body comes from the getParams override below, which Volley reads when it builds the
        // POST body.
        StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.UPDATE_PROFIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        Log.e(TAG, "response: " + response);
                        // The literal reply "no" means the update failed; any other reply is
                        // parsed as a user JSON object.
                        if (response.equalsIgnoreCase("no")) {
                            MaterialDialog.Builder builderz = new MaterialDialog.Builder(_mActivity)
                                    .content(R.string.info_error)
                                    .positiveText(R.string.btn_success)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    });

                            MaterialDialog dialogSuccess = builderz.build();
                            dialogSuccess.show();
                        } else {
                            try {
                                JSONObject userObj = new JSONObject(response);
                                User user = new User(userObj.getString("id"),
                                        userObj.getString("nama"),
                                        userObj.getString("email"),
                                        userObj.getString("photo"));
                                // Saving the returned user in the pref manager means later getUser
                                // calls, including the id and email read on the next save, use the
                                // updated data.
                                MyApplication.getInstance().getPrefManager().updateUser(user);

                                MaterialDialog.Builder builderz = new MaterialDialog.Builder(_mActivity)
                                        .content(R.string.info_update_success)
                                        .positiveText(R.string.btn_success);

                                MaterialDialog dialogSuccess = builderz.build();
                                dialogSuccess.show();

                            } catch (JSONException e) {
                                Log.e(TAG, "json parsing error: " + e.getMessage());
                                Toast.makeText(_mActivity, "Json parse error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // For errors such as no connection, Volley leaves networkResponse null, which is
                // logged as null.
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                Toast.makeText(_mActivity, R.string.error_string_connection, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Log.e(TAG, "Params: " + params.toString());
                return params;
            }
        };
        Log.d(TAG, strReq.toString());
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);


    }
}
