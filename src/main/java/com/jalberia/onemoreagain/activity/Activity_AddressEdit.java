/*
 * Screen for creating or editing one address record. It fills its inputs from an optional
 * parcelable in the launching intent, lets the user pick a region on a location screen, toggle a
 * default flag and choose a contact sex, then validates the inputs and hands them to the
 * presenter. The tag on the name field decides the request: an empty tag means a new record,
 * otherwise the tag holds the existing record id. The presenter replies through the success and
 * failure callbacks, which either close the screen with RESULT_OK or show an error, opening the
 * login screen when the error code counts as offline.
 */
package com.jalberia.onemoreagain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityAddressEditContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityAddressEditPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_AddressEdit extends MvpActivity<ActivityAddressEditPresenter>
        implements ActivityAddressEditContract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;

    @BindView(R.id.img_default)
    ImageView imgDefault;

    @BindView(R.id.lbl_area)
    TextView lblArea;

    @BindView(R.id.txt_name)
    EditText txtName;

    @BindView(R.id.txt_phone)
    EditText txtPhone;

    @BindView(R.id.txt_address)
    EditText txtAddress;

    @BindView(R.id.btn_clear_name)
    ImageButton btnClearName;

    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;

    @BindView(R.id.btn_clear_address)
    ImageButton btnClearAddress;

    @BindView(R.id.sex_man)
    RadioButton sexMan;
    @BindView(R.id.sex_woman)
    RadioButton sexWoman;
    @BindView(R.id.sex_selector)
    RadioGroup sexSelector;

    /**
     * Indeterminate progress dialog built once in onCreate, shown and hidden through showProgress
     * and hideProgress, and dismissed in onDestroy.
     */
    private MaterialDialog mDialog;
    /**
     * Region parts sent with the save request, starting empty until the edited model or the
     * location picker supplies them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Sex code sent as linkSex, either 1 or 2, kept in step with the checked radio button by the
     * listener set in onCreate.
     */
    private int selectSex=1;
    /**
     * Sex read from the edited model, and only a value of 2 changes the radio selection at
     * startup.
     */
    private int initSex=1;

    /**
     * Coordinates from the model or the picker, sent in Java's default double text form, so 0.0
     * goes out when neither has set them.
     */
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Binding has to follow setContentView so the annotated views exist, and every later step
        // in this method uses them.
        ButterKnife.bind(this);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        title.setText("我的地址");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // Built here but not shown until the presenter calls showProgress.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();

        // Extras mean edit mode, and the record id goes into the name field's tag, where doSave
        // reads it to choose an update over an add.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AddressModel model = bundle.getParcelable("model");
            // Concatenating with an empty string turns the id into its decimal text, so 42 becomes
            // "42".
            txtName.setTag(""+model.getUserRecvAddressId());
            txtName.setText(model.getLinkName());
            txtPhone.setText(model.getLinkPhone());
            txtAddress.setText(model.getAddress());
            lblArea.setText(model.getAreaAddress());
            province = model.getProvince();
            initSex=model.getLinkSex();
            city = model.getCity();
            area = model.getArea();
            longitude = model.getLongitude();
            latitude = model.getLatitude();
            // The default flag lives as the tag string "1" or "0" on the image, paired with the
            // matching drawable, and both the layout_default click and doSave read this tag.
            if (model.isIsDefault()) {
                imgDefault.setBackgroundResource(R.drawable.svg_pay_sel);
                imgDefault.setTag("1");
            } else {
                imgDefault.setBackgroundResource(R.drawable.svg_pay_unsel);
                imgDefault.setTag("0");
            }
        } else {
            // An empty tag marks a new record, so doSave will call addAddress.
            txtName.setTag("");
        }

        // The listener is attached before the initial setChecked below, so that call reaches it
        // too, and selectSex is also set directly afterwards.
        sexSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sex_man) {
                    selectSex=1;
                } else if (checkedId == R.id.sex_woman) {
                    selectSex=2;
                }
            }
        });
        // Any initSex other than 2 keeps the layout's default checked state and leaves selectSex
        // at 1.
        if(initSex==2){
            sexWoman.setChecked(true);
            selectSex=2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from staying attached to the destroyed activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void addAddressSuccess(AddressModel data) {
        toastShow("地址保存成功");
        // RESULT_OK tells the caller that the save succeeded, and then the screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addAddressFail(int errorCode, String msg) {
        // isOutOfLine judges the error code, and an offline code shows the offline string and
        // opens the login screen instead of showing the server message.
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void updateAddressSuccess(AddressModel data) {
        // Same outcome as a successful add: a toast, RESULT_OK and finish.
        toastShow("地址保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateAddressFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityAddressEditPresenter createPresenter() {
        // Supplies the presenter, constructed with this activity as its contract view.
        return new ActivityAddressEditPresenter(this);
    }

    @OnTextChanged(R.id.txt_name)
    public void ontxtNameTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than the change arguments, hiding the clear button when
        // the text becomes empty and showing it once there is text.
        if (txtName.getText().toString().equals("")) {
            btnClearName.setVisibility(View.GONE);
        } else {
            if (btnClearName.getVisibility() != View.VISIBLE) {
                btnClearName.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // Same rule as the name field, applied to the phone clear button.
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_address)
    public void ontxtAddressTextChanged(CharSequence s, int start, int before, int count) {
        // Same rule as the name field, applied to the address clear button.
        if (txtAddress.getText().toString().equals("")) {
            btnClearAddress.setVisibility(View.GONE);
        } else {
            if (btnClearAddress.getVisibility() != View.VISIBLE) {
                btnClearAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange({R.id.txt_name, R.id.txt_phone, R.id.txt_address})
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the field's clear button only when the field has text, and losing
        // focus always hides it.
        if (v.hasFocus()) {
            // The cast holds because all three bound ids are EditText fields.
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_name:
                        btnClearName.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_address:
                        btnClearAddress.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_name:
                    btnClearName.setVisibility(View.GONE);
                    break;
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_address:
                    btnClearAddress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_address)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done action on the address field triggers a save, and returning false
        // leaves the event unconsumed for default handling.
        if (v.getId() == R.id.txt_address && actionId == EditorInfo.IME_ACTION_DONE) {
            doSave();
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_save, R.id.layout_area, R.id.layout_default
            , R.id.btn_clear_name, R.id.btn_clear_phone, R.id.btn_clear_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                // The back button reports a cancel, so the caller receives no saved result.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_clear_address:
                // Clearing the text fires the matching text-change handler, which hides this clear
                // button.
                txtAddress.setText("");
                break;
            case R.id.btn_clear_name:
                txtName.setText("");
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_save:
                doSave();
                break;
            case R.id.layout_area:
                // Opens the location picker in address-selection mode with request code 1, which
                // onActivityResult checks for.
                Intent intent = new Intent(this, Activity_SelectLocation.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForAddressSel", true);
                intent.putExtras(bundle);
                this.startActivityForResult(intent, 1);
                break;
            case R.id.layout_default:
                // Flips the default flag between "0" and "1" along with its drawable, and doSave
                // later maps the tag to isDefault.
                if (imgDefault.getTag().toString().equals("0")) {
                    imgDefault.setBackgroundResource(R.drawable.svg_pay_sel);
                    imgDefault.setTag("1");
                } else {
                    imgDefault.setBackgroundResource(R.drawable.svg_pay_unsel);
                    imgDefault.setTag("0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //   选择位置页面返回
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The picked place replaces province, city, area and both coordinates together,
                // and it also overwrites the street field with the place title.
                LocationModel model = bundle.getParcelable("locationModel");
                province = model.getProvince();
                city = model.getCity();
                area = model.getArea();
                longitude = model.getLng();
                latitude = model.getLat();
                txtAddress.setText(model.getTitle());
                // The label joins the three parts with single spaces, so parts A, B and C show as
                // "A B C", and doSave later requires this label to be non-empty.
                lblArea.setText(province + " " + city + " " + area);
            }
        }
        // Passed on to the superclass whether or not this method used the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void doSave() {
        // Checks run in order and stop at the first failure with a toast: network, then a
        // non-empty name of at most 10 characters, then phone, area label and street text.
        DeviceUtil.hideKeyboard(txtAddress);
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        if (txtName.getText().toString().isEmpty()) {
            toastShow("请输入联系人");
            return;
        }
        // length() counts UTF-16 chars, so a 10-character name passes and an 11-character name is
        // rejected.
        if (txtName.getText().toString().length() > 10) {
            toastShow("联系人输入过长，最长允许10个字");
            return;
        }
        if (txtPhone.getText().toString().isEmpty()) {
            toastShow("请输入联系电话");
            return;
        }
        // The area is checked through its label, which is set only from the edited model or from
        // the picker.
        if (lblArea.getText().toString().isEmpty()) {
            toastShow("请选择区域");
            return;
        }
        if (txtAddress.getText().toString().isEmpty()) {
            toastShow("请输入街道门牌号信息");
            return;
        }
        // Starts from the shared default parameter map with the token, then adds every address
        // field as a string.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", txtAddress.getText().toString());
        params.put("linkName", txtName.getText().toString());
        params.put("linkPhone", txtPhone.getText().toString());
        // Appending to an empty string gives the double's text, so 120.5 becomes "120.5".
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        // Any selectSex other than 2 is sent as "1".
        if(selectSex==2){
            params.put("linkSex", "2");
        }else{
            params.put("linkSex", "1");
        }
        // A tag of "0" is sent as false, and any other tag value is sent as true.
        if (imgDefault.getTag().equals("0")) {
            params.put("isDefault", "false");
        } else {
            params.put("isDefault", "true");
        }
        // An empty tag sends a new record through addAddress, and otherwise the record id is added
        // to the parameters and updateAddress is called.
        if (txtName.getTag().toString().isEmpty()) {
            mvpPresenter.addAddress(params);
        } else {
            params.put("userRecvAddressId", txtName.getTag().toString());
            mvpPresenter.updateAddress(params);
        }
    }
}
