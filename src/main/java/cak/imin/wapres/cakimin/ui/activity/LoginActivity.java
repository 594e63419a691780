/*
 * Signs a device user in, or registers them, before the main screen opens. When a user is already
 * stored, onCreate goes straight to MainActivity. Otherwise it shows a profile form, an avatar
 * that opens the camera, and an email label. The email comes from a device account, once the
 * permission prompt on API 23+ is accepted, or is typed into a dialog, and getProfil posts it to
 * the server. The save menu item runs sendData, __validateData and doSend, which post the form and
 * photo. A JSON user reply from either request is stored before MainActivity opens. The activity's
 * fields carry the chosen email, the captured photo and the latest permission results between
 * these steps.
 */
package cak.imin.wapres.cakimin.ui.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.app.EndPoints;
import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.app.MasterJawaban;
import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.model.User;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.riddhimanadib.formmaster.helper.FormBuildHelper;
import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormHeader;
import me.riddhimanadib.formmaster.model.FormObject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Tag for the Log.e calls that record server replies and request params.
     */
    private String TAG = LoginActivity.class.getSimpleName();
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRelativeAvatar;
    private TextView mTvEmail;
    private FormBuildHelper mFormBuilder;
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    /**
     * Passed to MagicalCamera at construction and applied again in each onResume.
     */
    private int RESIZE_PHOTO_PIXELS_PERCENTAGE = 80;
    /**
     * Set by checkEmail, from an account or the input dialog. getProfil sends it, and sendData
     * passes it on as the "email" field of the registration.
     */
    private String email;
    private ImageView mIvAvatar;
    /**
     * Stays null until onRequestPermissionsResult fills it. isActivePermission treats null or
     * empty as every permission being granted.
     */
    Map<String, Boolean> mapPermissions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored user means sign-in already happened, so the form is never built.
        if (MyApplication.getInstance().getPrefManager().getUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();
        } else {
            setContentView(R.layout.activity_login);

            mToolbar        = findViewById(R.id.toolbar);
            mRecyclerView   = findViewById(R.id.rv_form);
            mRelativeAvatar = findViewById(R.id.rv_avatar);
            mIvAvatar       = findViewById(R.id.iv_avatar);
            mTvEmail        = findViewById(R.id.tv_email);

            setSupportActionBar(mToolbar);
            // setupCamera must run first, because getPermission's dialog and the avatar click both
            // use magicalPermissions and magicalCamera.
            setupCamera();
            setupForm();
            getPermission();

            mRelativeAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until a permission result has arrived, isActivePermission returns true, so
                    // the camera is tried even without a recorded grant.
                    if (isActivePermission(Manifest.permission.CAMERA)) {
                        magicalCamera.takePhoto();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_string_camera), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    // Here we wil keep the permissions requests.
    private void getPermission() {
        // Below API 23 permissions are granted at install, so the account lookup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only GET_ACCOUNTS decides whether to prompt, but askPermissions requests the whole
            // list built in setupCamera.
            if (shouldAskPermission(this, Manifest.permission.GET_ACCOUNTS)) {

                // The dialog is not cancelable and has one button, so the user must go through the
                // permission request.
                MaterialDialog.Builder builderz = new MaterialDialog.Builder(this)
                        .content(R.string.ask_permission)
                        .positiveText(R.string.btn_success)
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Handed to askPermissions, this runnable is the only way this
                                // branch reaches checkEmail.
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        checkEmail();
                                    }
                                };
                                magicalPermissions.askPermissions(runnable);
                            }
                        });
                MaterialDialog dialogSuccess = builderz.build();
                dialogSuccess.show();

            } else {
                checkEmail();
            }
        } else {
            checkEmail();
        }
    }

    private static boolean shouldAskPermission(Context context, String permission){
        // ActivityCompat gives the same check on every API level, and any result other than
        // PERMISSION_GRANTED means the permission still has to be asked for.
        int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Activar mediante boolean si está o no activado el permiso
     * @param permission
     * @return boolean
     */
    private boolean isActivePermission(String permission){
        // Example: on API 22 the result is always true; on API 23 with a map holding CAMERA=false,
        // asking for CAMERA returns false.
        boolean isActive = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mapPermissions!=null && mapPermissions.size()>0){
            isActive = mapPermissions.get(permission);
        }

        return isActive;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures leave the avatar and the stored photo as they were.
        if (resultCode == RESULT_OK) {
            // resultPhoto must run before getPhoto, since it loads the captured image into
            // magicalCamera. sendData later reads the same photo.
            magicalCamera.resultPhoto(requestCode, resultCode, data);
            // The photo goes through Utils.getResizedBitmap with 500 and then
            // Utils.getCroppedBitmap, and only the display copy is cropped.
            Bitmap bitmap = Utils.getResizedBitmap(magicalCamera.getPhoto(),500);
            mIvAvatar.setImageBitmap(Utils.getCroppedBitmap(bitmap));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the resize percentage each time the screen comes back, for example after the
        // camera activity.
        magicalCamera.setResizePhoto(RESIZE_PHOTO_PIXELS_PERCENTAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /*För att hantera kompatibilitet -runtime behörighet API 23*/
        mapPermissions = magicalPermissions.permissionResult(requestCode, permissions, grantResults);
        // The loop only logs each permission and whether it was granted.
        for (String permission : mapPermissions.keySet()) {
            Log.d("PERMISSIONS", permission + " was: " + mapPermissions.get(permission));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_save is handled here. Every other item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                sendData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This one list serves both the camera and the GET_ACCOUNTS prompt in getPermission, so a
     * single request covers camera, storage, location, phone state and accounts.
     */
    private void setupCamera(){
        //Here we wil keep the permissions requests.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_ACCOUNTS
        };

        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(this, RESIZE_PHOTO_PIXELS_PERCENTAGE, magicalPermissions);
    }

    private void setupForm() {
        // The listener fires on every value change, but only a change to the province element (tag
        // 14) does any work.
        mFormBuilder = new FormBuildHelper(this, mRecyclerView, new OnFormElementValueChangedListener() {
            @Override
            public void onValueChanged(FormElement element) {
                if(element.getTag() == 14){
                    String val = element.getValue();
                    // The chosen province name is turned into its id. The kabupaten element (tag
                    // 15) gets that province's options, and its value is cleared so a kabupaten
                    // from the previous province cannot stay selected. refreshView then redraws
                    // the list.
                    String id = Helper.getIdByNameProv(val);
                    //Update Spinner
                    FormElement updateElement = mFormBuilder.getFormElement(15);
                    updateElement.setOptions(Helper.getKabupaten(id));
                    updateElement.setValue("");
                    mFormBuilder.refreshView();
                }
            }
        });

        // Tags 11 to 18 are the keys sendData uses with getFormElement to read values back, so
        // changing a tag here means changing it there too.
        FormHeader          formHeader1     = FormHeader.createInstance().setTitle("Personal Info");
        FormElement         formElement11   = FormElement.createInstance().setTag(11).setType(1).setTitle("Nama").setHint("Isi Nama Lengkap");
        FormElement         formElement12   = FormElement.createInstance().setTag(12).setType(8).setTitle("L/P").setOptions(MasterJawaban.getJenisKelamin());
        FormElement         formElement13   = FormElement.createInstance().setTag(13).setType(5).setTitle("No.Hp");
        FormElement         formElement14   = FormElement.createInstance().setTag(14).setType(8).setTitle("Provinsi").setOptions(Helper.getProvinsi());
        // It starts with no options and is filled only when a province is picked.
        FormElement         formElement15   = FormElement.createInstance().setTag(15).setType(8).setTitle("Kabupaten");
        FormElement         formElement16   = FormElement.createInstance().setTag(16).setType(1).setTitle("Kecamatan").setHint("Isi Nama Kecamatan");
        FormElement         formElement17   = FormElement.createInstance().setTag(17).setType(1).setTitle("Desa").setHint("Isi Nama Desa");
        FormElement         formElement18   = FormElement.createInstance().setTag(18).setType(8).setTitle("Jabatan").setOptions(MasterJawaban.getJabatan());

        // List order sets display order: header first, then the elements by tag.
        List<FormObject> formItems = new ArrayList<>();
        formItems.add(formHeader1);
        formItems.add(formElement11);
        formItems.add(formElement12);
        formItems.add(formElement13);
        formItems.add(formElement14);
        formItems.add(formElement15);
        formItems.add(formElement16);
        formItems.add(formElement17);
        formItems.add(formElement18);

        mFormBuilder.addFormElements(formItems);
        mFormBuilder.refreshView();
    }

    /**
     * Returns the first account name that matches Patterns.EMAIL_ADDRESS, in the order getAccounts
     * lists accounts, or "" when none match. Account names that are not addresses are skipped.
     */
    private String __getEmail() {
        String email = "";
        List<String> possibleEmails = new LinkedList<>();

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;

        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccounts();

        for (Account account : accounts) {
            Matcher matcher = emailPattern.matcher(account.name);
            if (matcher.matches()) {
                possibleEmails.add(account.name);
            }
        }
        // An empty list, or none matching, leaves the "" default, which checkEmail reads as no
        // email found.
        if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
            email = possibleEmails.get(0);
        }
        return email;
    }

    private void checkEmail(){
        String _email = __getEmail();
        // A found address is used without asking, and the profile lookup starts right away.
        if(!TextUtils.isEmpty(_email)){
            email = _email;
            mTvEmail.setText(email);
            getProfil(email);

        }else{
            // The dialog cannot be dismissed, and the false argument to input keeps the submit
            // button off while the field is empty. Any non-empty text is accepted as the email,
            // with no format check.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .title(R.string.input_email)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(R.string.hint_emailz, R.string.input_empty, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            email = input.toString();
                            mTvEmail.setText(email);
                            getProfil(email);

                        }
                    })
                    .cancelable(false)
                    .positiveText(R.string.act_submit);
            MaterialDialog dialogSuccess = builder.build();
            dialogSuccess.show();
        }
    }

    /**
     * Get data profile
     * @param email
     */
    private void getProfil(final String email) {

        // A non-cancelable progress dialog blocks the screen until one of the two Volley listeners
        // dismisses it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        final MaterialDialog dialog = builder.build();
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.PUSH_EMAIL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e(TAG, "response: " + response);

                // A reply of "no", in any letter case, means the email is not registered. The user
                // gets a message and stays on the form to register.
                if(response.equalsIgnoreCase("no") || response == null) {
                    showDialog("Anda belum pernah mendaftarkan diri,Silahkan Isi Form");
                }else{
                    try{
                        // Any other reply must be a JSON object with id, nama, email and photo. A
                        // missing key or invalid JSON throws JSONException, and the user stays on
                        // this screen.
                        JSONObject userObj = new JSONObject(response);

                        // Parsing json
                        User user = new User(userObj.getString("id"),
                                userObj.getString("nama"),
                                userObj.getString("email"),
                                userObj.getString("photo") );

                        // menyimpan Sesi User
                        MyApplication.getInstance().getPrefManager().storeUser(user);

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();

                    } catch (JSONException e){
                        Log.e(TAG,"getEmail : json parsing error: " + e.getMessage());
                        Toast.makeText(LoginActivity.this,"Json parse error: " + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                // Volley leaves networkResponse null when no HTTP reply came back, for example on
                // a timeout, so only its string form is logged.
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                Toast.makeText(LoginActivity.this, "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);

                Log.e(TAG, "Params: " + params.toString());

                return params;
            }

        };

        // The request goes on the application-wide Volley queue, and its listeners run on the main
        // thread.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);
    }

    private void showDialog(String message) {
        // A single-button dialog that cannot be dismissed by back or an outside tap.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.btn_success)
                .cancelable(false);
        MaterialDialog dialogSuccess = builder.build();
        dialogSuccess.show();
    }

    private void sendData() {

        // Values are read by the tags given in setupForm. An element left untouched returns
        // whatever the form library keeps as its default.
        String nm           = mFormBuilder.getFormElement(11).getValue();
        String nm_jk        = mFormBuilder.getFormElement(12).getValue();
        String no_hp        = mFormBuilder.getFormElement(13).getValue();
        String nm_ipo       = mFormBuilder.getFormElement(14).getValue();
        String nm_ika       = mFormBuilder.getFormElement(15).getValue();
        String nm_ike       = mFormBuilder.getFormElement(16).getValue();
        String nm_ide       = mFormBuilder.getFormElement(17).getValue();
        String nm_jab       = mFormBuilder.getFormElement(18).getValue();

        // Gender, province and kabupaten names are turned into ids before sending. Kecamatan, desa
        // and jabatan are sent as typed or chosen text.
        String jk       = MasterJawaban.getIdByNameJk(nm_jk);
        String ipo      = Helper.getIdByNameProv(nm_ipo);
        String ika      = Helper.getIdByNameKab(nm_ika);
        // fcm is always empty here, though it is still sent as a param.
        String fcm      = "";

        //getting the image from our helper class and setting it to a variable
        String image = "";
        // A photo is only attached once the camera has returned one. Otherwise "photo" is sent as
        // an empty string.
        if (magicalCamera.getPhoto()!=null){
            image = Utils.getStringImage(magicalCamera.getPhoto());
        }

        // Argument positions matter. The gender, province and kabupaten ids fill the nm_jk, nm_ipo
        // and nm_ika parameters, so those parameters hold ids despite their names.
        __validateData(nm, jk, email, no_hp, ipo, ika, nm_ike, nm_ide, nm_jab, fcm, image);
    }

    /**
     * Checks the nine required values and collects a label for each empty one. fcm and image are
     * never checked.
     */
    private void __validateData(final String nm, final String nm_jk, final String email, final String no_hp, final String nm_ipo, final String nm_ika, final String nm_ike, final String nm_ide, final String jabatan, final String fcm, final String image){
        String valid="";
        int isValid=1;
        // Example: if only the name and phone are empty, valid becomes "Nama Responden, No Hp, "
        // and isValid 0, so one toast lists both fields.
        if(nm.isEmpty()){
            valid += "Nama Responden, ";
            isValid=0;
        }
        if(nm_jk.isEmpty()){
            valid += "Jenis Kelamin, ";
            isValid=0;
        }
        if(email.isEmpty()){
            valid += "Email, ";
            isValid=0;
        }
        if(no_hp.isEmpty()){
            valid += "No Hp, ";
            isValid=0;
        }
        if(nm_ipo.isEmpty()){
            valid += "Provinsi, ";
            isValid=0;
        }
        if(nm_ika.isEmpty()){
            valid += "Kabupaten, ";
            isValid=0;
        }
        if(nm_ike.isEmpty()){
            valid += "Kecamatan, ";
            isValid=0;
        }
        if(nm_ide.isEmpty()){
            valid += "Desa, ";
            isValid=0;
        }
        if(jabatan.isEmpty()){
            valid += "Jabatan, ";
            isValid=0;
        }

        // The request is built only when every checked field is non-empty. Map keys are the
        // server's field names and must match what PUSH_PROFIL expects.
        if (isValid==1) {
            Map<String, String> params = new HashMap<>();
            params.put("nm", nm);
            params.put("jk", nm_jk);
            params.put("email", email);
            params.put("hp", no_hp);
            params.put("ipo", nm_ipo);
            params.put("ika", nm_ika);
            params.put("ike", nm_ike);
            params.put("ide", nm_ide);
            params.put("jabatan", jabatan);
            params.put("fcm", fcm);
            params.put("photo", image);
            doSend(params);
        }else{
            // The labels keep their trailing comma and space, so the fixed message that follows
            // reads on from the list.
            Toast.makeText(getApplicationContext(),valid+"Data Masih Belum Terisi..!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same flow as getProfil, with a blocking progress dialog, a "no" reply check,
     * JSON user parsing and storage, but posts to PUSH_PROFIL with the full params map.
     */
    private void doSend(final Map<String, String> params) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0);
        final MaterialDialog dialog = builder.build();
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.PUSH_PROFIL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e(TAG, "response: " + response);

                // "no" means registration was refused. The info_error dialog's button does nothing
                // more, so the form keeps its values and Save can be pressed again.
                if(response.equalsIgnoreCase("no")){
                    MaterialDialog.Builder builderz = new MaterialDialog.Builder(LoginActivity.this)
                            .content(R.string.info_error)
                            .positiveText(R.string.btn_success)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            });
                    MaterialDialog dialogSuccess = builderz.build();
                    dialogSuccess.show();
                }else {
                    try{
                        // The reply has the same four-key user object that getProfil parses. A
                        // parse error shows a toast, and no user is stored.
                        JSONObject userObj = new JSONObject(response);

                        // Parsing json
                        User user = new User(userObj.getString("id"),
                                userObj.getString("nama"),
                                userObj.getString("email"),
                                userObj.getString("photo") );

                        // menyimpan Sesi User
                        MyApplication.getInstance().getPrefManager().storeUser(user);

                        MaterialDialog.Builder builderz = new MaterialDialog.Builder(LoginActivity.this)
                                .content(R.string.info_success)
                                .positiveText(R.string.btn_success)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // MainActivity opens only from the success dialog's
                                        // button, and finish drops the login screen from the back
                                        // stack.
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    }
                                });
                        MaterialDialog dialogSuccess = builderz.build();
                        dialogSuccess.show();

                    } catch (JSONException e){
                        Log.e(TAG,"json parsing error: " + e.getMessage());
                        Toast.makeText(LoginActivity.this,"Json parse error: " + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

                // As in getProfil, networkResponse may be null, so the log shows its string form,
                // not a status code.
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                Toast.makeText(getApplicationContext(), "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Returns the map built in __validateData as it is, so its keys become the POST
                // field names.
                Log.e(TAG, "Params: " + params.toString());

                return params;
            }

        };

        // Queued on the same shared Volley queue as getProfil.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);
    }
}
