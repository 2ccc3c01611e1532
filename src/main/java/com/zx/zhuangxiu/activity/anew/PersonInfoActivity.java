/*
 * Lets a user fill in or edit a worker profile: name, sex, birth date and age, work type, skills,
 * address, head photo and three further images. onCreate binds the views and then asks the server
 * for submit info. For user type 1 with an existing extension record, that reply triggers
 * getMyInfo, which pre-fills the form. Images taken by camera or picked from the gallery are
 * previewed and uploaded, and the returned URL lands in the slot named by imagetap. Submitting
 * validates the form and sends one GET request; on success it sets Constants.userType to 1 and
 * closes the screen.
 */
package com.zx.zhuangxiu.activity.anew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.ImageYS;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.model.RegistePersionsBean;
import com.zx.zhuangxiu.activity.automap.AutoMapAddressActivity;
import com.zx.zhuangxiu.adapter.PersonGridViewAdapter;
import com.zx.zhuangxiu.model.ChildBean;
import com.zx.zhuangxiu.model.GongZhongBean;
import com.zx.zhuangxiu.model.ImageBean;
import com.zx.zhuangxiu.model.ParentBean;
import com.zx.zhuangxiu.model.Personal;
import com.zx.zhuangxiu.model.RegisteBean;
import com.zx.zhuangxiu.model.SubmitInfo;
import com.zx.zhuangxiu.model.WrapSubmitInfo;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.ToImage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One onClick(View) serves most clickable views and dispatches on the view id. Only the radio
 * buttons, the date views and the two time fields use their own anonymous listeners.
 */
public class PersonInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView person_regist_back, geren_zhuce, fabu_name;
    private EditText mTime, time;
    RadioButton nan, nv;
    private EditText ephone, ename, shenfennum, egerenjienng, egerenkongjian, ekoubei;
    private ImageView izshenfen, ifshenfen, isshenfen, ihead;
    private TextView shenfenzheng_next, born_data;
    private TextView register_person_address_tv;
    private PersonGridViewAdapter personGridViewAdapter;
    private List<String> mList;
    /**
     * Request code that onActivityResult handles as a camera shot. The image is read back from the
     * file at mFilePath.
     */
    private final int IMAGE_RESULT_CODE = 2;

    /**
     * Request code for the gallery pick started from showDialogList; the result is handled under
     * case PICK.
     */
    private final int PICK = 1;
    private FileInputStream is;
    /**
     * Path returned by ToImage.pickPhoto. It is later read by ToImage.getPhoto and uploaded as a
     * File, so it must survive until the camera result arrives.
     */
    String mFilePath;

    /**
     * Uploaded image URLs, one per imagetap slot: 0 to IDUrl, 1 to IDUrl1, 2 to IDHoldUrl, 3 to
     * UserUrl. Of the four, only UserUrl is passed to URLS.regestePersion on submit.
     */
    private String IDUrl;
    private String IDUrl1;
    private String IDHoldUrl;
    private String UserUrl;

    /**
     * Image slot the current pick belongs to: 0 izshenfen, 1 ifshenfen, 2 isshenfen, 3 ihead.
     * onClick sets it before the chooser opens; onActivityResult, changebitmap and upLoadImage
     * read it afterwards.
     */
    private int imagetap;

    private String imageurl;

    private ArrayAdapter<String> shengadapter;
    private ArrayAdapter<String> shiadapter;
    private ArrayAdapter<String> xianadapter;

    private String stringsheng;
    private String stringshi;
    private String stringxian;
    private Spinner ssheng, sshi, sxian;
    private String shooujihao;

    private String resultAdd;
    private String lat, lon;

    private String gz = "石材类";

    private List<String> listsheng = new ArrayList<>();
    private List<String> listshi = new ArrayList<>();
    private List<String> listxian = new ArrayList<>();
    private Map<String, List<String>> map = new HashMap<>();
    private Map<String, List<String>> mapshi = new HashMap<>();

    private int zshenfenint = 0;
    private int fshenfenint = 0;
    private int sshenfenint = 0;
    private int headint = 0;


    private String gz1 = null;
    private String gz2 = null;
    private String gz3 = null;
    private String gz4 = null;
    private String gz5 = null;
    /**
     * Kept as a field because the chooser's click listeners are built before builder.create()
     * assigns the dialog, and they dismiss it when they run.
     */
    private AlertDialog dialog;

    /**
     * Request code for AutoMapAddressActivity. Its reply is accepted only with result code
     * AutoMapAddressActivity.RESULT_ADDRESS.
     */
    private final int ADDRESS = 222;
    TextView mAge;

    /**
     * Empty until a radio button is checked or the profile loads a sex. An empty value blocks
     * submission.
     */
    String sex = "";
    private String oppid = "";
    private String token = "";


    /**
     * Parent work types from the server. Entry i here and list i in gongzhongitems2 describe the
     * same parent, so picker indexes map back to a ChildBean id.
     */
    List<ParentBean> gongzhongitems1 = new ArrayList<>();

    /**
     * Child work-type names per parent, in the same order as that parent's getChild() list.
     */
    ArrayList<ArrayList<String>> gongzhongitems2 = new ArrayList<>();

    private TimePickerView pvTime;
    /**
     * Chosen birth date, set together with born_data's text. It seeds the date picker and becomes
     * the birthDay sent on submit; it stays null until a date is known.
     */
    private Date cureenDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_info);
        initView();
        // Runs after initView because its reply may call getMyInfo and toggle shenfenzheng_next,
        // both of which need the bound views.
        getSubmitInfo();

    }

    /**
     * Formats as, for example, 1990-03-05 in the default time zone; a new SimpleDateFormat is
     * built on every call.
     */
    private String getTimes(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    /**
     * Whole years between date and now, with month and day as the tiebreak. A birth on 10 June of
     * year Y gives 24 - 1 = 23 on 9 June of year Y+24, and 24 from 10 June on. A future date
     * gives 0, and so does any exception, such as one from a null date.
     */
    public static int getAgeByBirth(Date date) {
        int age = 0;
        try {
            Calendar now = Calendar.getInstance();// 当前时间
            now.setTime(new Date());
            // 生日
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            if (birth.after(now)) {// 如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // 今年生日还没到，减去一岁
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                    age -= 1;
                }
            }
            return age;
        } catch (Exception e) {// 异常时返回0
            return 0;
        }
    }

    /**
     * Loads the saved profile and copies it into the form. A result other than 1 only shows the
     * server's msg.
     */
    private void getMyInfo() {
        OkHttpUtils.get(URLS.mydata(Constants.userId), new OkHttpUtils.ResultCallback<RegistePersionsBean>() {
            @Override
            public void onSuccess(RegistePersionsBean registePersionsBean) {
                if (registePersionsBean.getResult() == 1) {
                    RegistePersionsBean.Data data = registePersionsBean.getData();
                    ename.setText(data.getRealname());
                    String sex = data.getSex();
                    // Only "男" or "女" checks a button; any other value leaves both buttons as they
                    // are.
                    switch (sex) {
                        case "男":
                            // setChecked fires the checked-change listener set in initView, so the
                            // sex field follows without being set here.
                            nan.setChecked(true);
                            nv.setChecked(false);
                            break;
                        case "女":
                            nv.setChecked(true);
                            nan.setChecked(false);
                            break;
                        default:
                            break;
                    }
                    Log.e("qqq", "onSuccess: " + data.getAddress());
                    register_person_address_tv.setText(data.getAddress());
                    egerenjienng.setText(data.getSelfSkills());
                    String userUrl = data.getUserUrl();

                    // Stored so that submitting without a new head upload still sends the existing
                    // head URL.
                    UserUrl = userUrl;
                    ImageUtils.loadImage(ihead, userUrl);
                    // The work type is adopted only with a non-empty name and an id other than -1.
                    // Otherwise workTypeid stays 0 and submit asks the user to pick one.
                    if (!TextUtils.isEmpty(data.getUserWorkTypeName()) && data.getUser_work_type_id() != -1) {
                        fabu_name.setText(data.getUserWorkTypeName());
                        workTypeid = data.getUser_work_type_id();
                    }

                    long birthday = data.getBirthday();
                    // Birthday is epoch milliseconds, and zero or a negative value counts as
                    // unset. For example, 631152000000 becomes a Date in early 1990, shown as text
                    // and also turned into an age.
                    if (birthday > 0) {
                        Date date = new Date(birthday);
                        cureenDate = date;
                        born_data.setText(getTimes(date));
                        mAge.setText(getAgeByBirth(date) + "");

                    }

                } else {
                    Toast.makeText(PersonInfoActivity.this, registePersionsBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failures are swallowed, and the form stays empty or as the user left it.
                String message = e.toString();
            }
        });
    }

    /**
     * 功能介绍：初始化view
     */
    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

        register_person_address_tv = findViewById(R.id.register_person_address_tv);
        ssheng = findViewById(R.id.ssheng);
        sshi = findViewById(R.id.sshi);
        sxian = findViewById(R.id.sxian);
        mAge = findViewById(R.id.age);
        mTime = findViewById(R.id.person_time);
        time = findViewById(R.id.regedit_time);
        nan = findViewById(R.id.nan);
        nv = findViewById(R.id.nv);
        born_data = findViewById(R.id.born_data);
        //时间
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        time.setText(format.format(date) + "");
        ename = findViewById(R.id.ename);
        shenfennum = findViewById(R.id.shenfennum);
        egerenjienng = findViewById(R.id.egerenjienng);
        egerenkongjian = findViewById(R.id.egerenkongjian);
        ekoubei = findViewById(R.id.ekoubei);
        izshenfen = findViewById(R.id.izshenfen);
        ifshenfen = findViewById(R.id.ifshenfen);
        isshenfen = findViewById(R.id.isshenfen);
        ihead = findViewById(R.id.ihead);
        shenfenzheng_next = findViewById(R.id.shenfenzheng_next);
        person_regist_back = findViewById(R.id.person_regist_back);
        fabu_name = findViewById(R.id.fabu_name);
        geren_zhuce = findViewById(R.id.geren_zhuce);

        // Each listener only writes when its button becomes checked, never on uncheck. sex
        // therefore holds the last checked choice.
        nan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = "男";
                }
            }
        });
        nv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = "女";
                }
            }
        });

        izshenfen.setOnClickListener(this);
        ifshenfen.setOnClickListener(this);
        isshenfen.setOnClickListener(this);


        // Both the birth-date text and the age text open the same picker. The age is never typed;
        // it is always derived from the picked date.
        born_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDlg();
            }
        });

        mAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePickDlg();
            }
        });

        shenfenzheng_next.setOnClickListener(this);
        ihead.setOnClickListener(this);
        person_regist_back.setOnClickListener(this);
        fabu_name.setOnClickListener(this);
        findViewById(R.id.register_person_address_tv).setOnClickListener(this);
        geren_zhuce.setOnClickListener(this);


        // Returning true consumes every touch, so regedit_time cannot be focused or edited by
        // tapping. mTime returns false and keeps the normal EditText handling.
        time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The picker is rebuilt on every open, so it starts at the current cureenDate, or at today
     * when none is set.
     */
    private void showDatePickDlg() {
        initTimePicker();
        pvTime.show();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (cureenDate != null) {
            selectedDate.setTime(cureenDate);
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December, giving a range from 1
        // Jan 1900 to 31 Dec 2099. set(y, m, d) keeps the current time of day.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);


        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                // Under-18 dates only show a toast, and the previous date and age remain. For
                // example, a date 17 years and 11 months back gives age 17 and is rejected;
                // exactly 18 years back on the same day passes.
                if (getAgeByBirth(date) < 18) {
                    Toast.makeText(PersonInfoActivity.this, "年龄不能小于18岁", Toast.LENGTH_SHORT).show();

                } else {
                    born_data.setText(getTimes(date));
                    mAge.setText(getAgeByBirth(date) + "");
                    cureenDate = date;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setTitleSize(25)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    private void upLoadImage(File file) {
        final int tap = imagetap;
        // A new progress dialog per upload, closed in both callbacks. Without the close on failure
        // it would stay on screen.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传");
        progressDialog.show();

        // One form part named "file" holding the file's bytes under its own name, posted to
        // URLS.toimage().
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        OkHttpUtils.post(URLS.toimage(), requestBody, new OkHttpUtils.ResultCallback<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                // Only result 1 stores a URL; any other result shows the server's msg. imageurl is
                // cleared afterwards so it never holds a stale value between uploads.
                progressDialog.dismiss();
                if (imageBean.getResult() == 1) {
                    imageurl = imageBean.getData().getUrl();
                    // The slot is the one imagetap named when the upload started, even if
                    // another image is tapped before the reply.
                    switch (tap) {
                        case 0:
                            IDUrl = imageurl;
                            break;
                        case 1:
                            IDUrl1 = imageurl;
                            break;
                        case 2:
                            IDHoldUrl = imageurl;
                            break;
                        case 3:
                            UserUrl = imageurl;
                            break;
                    }
                    imageurl = "";
                } else {
                    Toast.makeText(PersonInfoActivity.this, imageBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failure only closes the dialog. The slot's URL keeps its earlier value while the
                // preview already shows the new picture.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.person_regist_back:
                finish();
                break;

            case R.id.fabu_name:
                getGongzhong();

                break;
            case R.id.shenfenzheng_next:
                startActivity(new Intent(PersonInfoActivity.this, ShenfenzhengActivity.class));
                break;

            // Validation runs in a fixed order, and the first failing check shows its toast and
            // returns without sending anything.
            case R.id.geren_zhuce:
                String username = ename.getText().toString().trim();
                String shenfennums = shenfennum.getText().toString().trim();
                String mWorkTime = mTime.getText().toString();
                String age = mAge.getText().toString().trim();


                // Re-reads the radio buttons so sex matches what is on screen at submit time.
                if (nan.isChecked()) {
                    sex = "男";
                }
                if (nv.isChecked()) {
                    sex = "女";
                }

                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_LONG).show();
                    return;
                }

                // 0 means no work type chosen. It is replaced by the picker selection or by a
                // valid id from the saved profile.
                if (workTypeid == 0) {
                    Toast.makeText(this, "请选择工种", Toast.LENGTH_LONG).show();
                    return;
                }

                // Checked untrimmed, so any text, even only spaces, passes this check.
                if (TextUtils.isEmpty(mWorkTime)) {
                    Toast.makeText(this, "请输入工作年限", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    Toast.makeText(this, "请输入性别", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(born_data.getText().toString())) {
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (TextUtils.isEmpty(egerenjienng.getText().toString())) {
                    Toast.makeText(PersonInfoActivity.this, "请输入个人技能，简单介绍下你会什么", Toast.LENGTH_SHORT).show();
                    return;
                }
                // length() counts UTF-16 chars, so 20 Chinese characters meet the minimum just as
                // 20 Latin letters do.
                if (egerenjienng.getText().toString().length() < 20) {
                    Toast.makeText(PersonInfoActivity.this, "至少输入20个字符介绍自己！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(register_person_address_tv.getText().toString())) {
                    Toast.makeText(PersonInfoActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // born_data and cureenDate are always set together, so after the born_data check
                // this is normally the picked time. -1 goes out only when cureenDate is null.
                long birthDay = -1;
                if (cureenDate != null) {
                    birthDay = cureenDate.getTime();
                }


                // lat and lon are set only from the address picker result. When it was never used
                // they are null and go out empty, which keeps the saved coordinates.
                OkHttpUtils.get(URLS.regestePersion(Constants.userId, register_person_address_tv.getText().toString(), lon, lat, egerenjienng.getText().toString(), username, workTypeid, sex, age, UserUrl, birthDay), new OkHttpUtils.ResultCallback<RegisteBean>() {
                    @Override
                    public void onSuccess(RegisteBean registeBean) {


                        // On result 1 the global user type becomes 1 and the screen closes. Any
                        // other result shows the server's msg and keeps the form open for another
                        // try.
                        if (registeBean.getResult() == 1) {
                            Constants.userType = 1;
                            Toast.makeText(PersonInfoActivity.this, "修改信息成功", Toast.LENGTH_LONG).show();
                            PersonInfoActivity.this.finish();
                        } else {
                            Toast.makeText(PersonInfoActivity.this, registeBean.getMsg().toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network or parse failure is ignored with no message, and the form
                        // stays open.
                        String string = e.toString();

                    }
                });
                break;
            // Each image view records its slot in imagetap before opening the camera/gallery
            // chooser, so the result later knows which preview and URL to fill.
            case R.id.ihead:
                imagetap = 3;
                showDialogList();
                break;

            case R.id.izshenfen:
                imagetap = 0;
                showDialogList();
                break;
            case R.id.ifshenfen:
                imagetap = 1;
                showDialogList();
                break;
            case R.id.isshenfen:
                imagetap = 2;
                showDialogList();
                break;

            case R.id.register_person_address_tv:
                // The address chosen on the map screen comes back through onActivityResult under
                // ADDRESS, together with lat and lon.
                Intent intent = new Intent(this, AutoMapAddressActivity.class);
                startActivityForResult(intent, ADDRESS);
                break;
        }
    }

    /**
     * Builds the camera/gallery chooser from R.layout.my_info_dialog. Either option first
     * dismisses the dialog, then starts its own flow.
     */
    private void showDialogList() {
        View view = LayoutInflater.from(this).inflate(R.layout.my_info_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        TextView paizhao = (TextView) view.findViewById(R.id.paizhao);
        TextView bendixiangce = (TextView) view.findViewById(R.id.bendixiangce);

        paizhao.setOnClickListener(new View.OnClickListener() {   //调用相机
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // pickPhoto is given the current path and returns the path the camera result will
                // be read from.
                mFilePath = ToImage.pickPhoto(mFilePath, PersonInfoActivity.this);
            }
        });

        bendixiangce.setOnClickListener(new View.OnClickListener() { //打开本地相册
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK);
            }
        });

        dialog = builder.create();
        // Setting the view again with zero spacing drops the default padding the dialog would
        // place around the custom layout.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍摄
            case IMAGE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // The camera result is previewed from mFilePath, and that same file is
                    // uploaded unchanged. Gallery picks are re-encoded instead.
                    Bitmap bitmap = ToImage.getPhoto(mFilePath);
                    switch (imagetap) {
                        case 0:
                            izshenfen.setImageBitmap(bitmap);
                            break;
                        case 1:
                            ifshenfen.setImageBitmap(bitmap);
                            break;
                        case 2:
                            isshenfen.setImageBitmap(bitmap);
                            break;
                        case 3:
                            ihead.setImageBitmap(bitmap);
                            break;
                    }
                    upLoadImage(new File(mFilePath));
                }
                break;
            //相册
            case PICK:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    Bitmap bitmap1 = null;
                    // For gallery picks, bitmap is the full image for the preview and bitmap1
                    // comes from ImageYS for the upload. An IOException skips both the preview and
                    // the upload.
                    Uri uri = data.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        bitmap1 = ImageYS.getBitmapFormUri(this, uri);
                        switch (imagetap) {
                            case 0:
                                izshenfen.setImageBitmap(bitmap);
                                changebitmap(bitmap1);
                                break;
                            case 1:
                                ifshenfen.setImageBitmap(bitmap);
                                changebitmap(bitmap1);
                                break;
                            case 2:
                                isshenfen.setImageBitmap(bitmap);
                                changebitmap(bitmap1);

                                break;
                            case 3:
                                ihead.setImageBitmap(bitmap);
                                changebitmap(bitmap1);
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ADDRESS:
                // lat and lon are overwritten whenever the picker returns RESULT_ADDRESS, but the
                // address text changes only when resultAdd is non-empty.
                if (resultCode == AutoMapAddressActivity.RESULT_ADDRESS) {
                    Bundle extras = data.getExtras();
                    resultAdd = extras.getString("add");
                    lat = extras.getString("lat");
                    lon = extras.getString("lon");
                    if (!TextUtils.isEmpty(resultAdd)) {
                        Log.e("qqq", "onSuccess:2 " + resultAdd);
                        register_person_address_tv.setText(resultAdd);
                    }
                }
                break;
        }
    }

    /**
     * Writes the bitmap into the app cache as a PNG named by the current milliseconds, for example
     * 1700000000000.png. It then uploads that file to the slot in imagetap.
     */
    public void changebitmap(Bitmap bitmap1) {
        File myCaptureFile = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every case starts the same upload. The cases differ only in which slot URL they log.
        switch (imagetap) {
            case 0:
                upLoadImage(myCaptureFile);
                Log.e("TAG", "IDURL" + IDUrl);
                break;
            case 1:
                upLoadImage(myCaptureFile);
                Log.e("TAG", "IDUrl1" + IDUrl1);

                break;
            case 2:
                upLoadImage(myCaptureFile);
                Log.e("TAG", "IDHoldUrl" + IDHoldUrl);
                break;
            case 3:
                upLoadImage(myCaptureFile);
                Log.e("TAG", "UserUrl" + UserUrl);
                break;
        }
    }

    private int workTypeid = 0;

    /**
     * Fetches the work-type tree, flattens the child names per parent, and opens the picker on the
     * UI thread. A result other than 1, or a failure, does nothing.
     */
    private void getGongzhong() {
        OkHttpUtils.get(URLS.getGongzhong(), new OkHttpUtils.ResultCallback<GongZhongBean>() {
            @Override
            public void onSuccess(GongZhongBean bean) {
                if (bean.getResult() == 1) {
                    List<ParentBean> parentBeans = bean.getData();
                    gongzhongitems1 = parentBeans;
                    // Walks the parents in order; for each one, the child names are collected into
                    // a list added at the same index in gongzhongitems2.
                    for (int i = 0; i < gongzhongitems1.size(); i++) {

                        ArrayList<String> list = new ArrayList<>();
                        for (int j = 0; j < parentBeans.get(i).getChild().size(); j++) {
                            list.add(parentBeans.get(i).getChild().get(j).getName());
                        }
                        gongzhongitems2.add(list);
                    }

                    // The picker is a view, so it is built and shown from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPicker2();
                        }
                    });


                }

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }


    /**
     * 功能介绍：工种选择器弹窗
     */
    private void showPicker2() {
        //条件选择器初始化
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the parent index and options2 the child index. Both lists share
                // these indexes, so the name shown and the id stored refer to the same child.
                fabu_name.setText(gongzhongitems2.get(options1).get(options2));
                ChildBean o = gongzhongitems1.get(options1).getChild().get(options2);
                workTypeid = o.getId();

            }
        }).setTitleText("工种选择").setDividerColor(Color.parseColor("#FFFFFF"))
                .setTextColorCenter(Color.parseColor("#ff47bde3")).setSubmitColor(Color.parseColor("#ff47bde3"))
                .setCancelColor(Color.parseColor("#606060"))
                .setTitleColor(Color.BLACK).setContentTextSize(16).build();
        pvOptions.setPicker(gongzhongitems1, gongzhongitems2);
        // Pre-selects the current work type by searching every parent's children for its id. For
        // example, id 12 found at parent 2, child 5 gives setSelectOptions(2, 5, 0).
        if (workTypeid != 0) {
            for (int i = 0; i < gongzhongitems1.size(); i++) {
                for (int j = 0; j < gongzhongitems1.get(i).getChild().size(); j++) {
                    if (gongzhongitems1.get(i).getChild().get(j).getId() == workTypeid) {
                        // The third index is 0 because the picker has only two levels.
                        pvOptions.setSelectOptions(i, j, 0);
                        // Setting i to the size ends the outer loop once the break leaves the
                        // inner one, so only the first match is used.
                        i = gongzhongitems1.size();
                        break;
                    }
                }
            }
        }
        pvOptions.show();

    }


    private void selectUserById() {
        OkHttpUtils.get(URLS.selectUserById(), new OkHttpUtils.ResultCallback<Personal>() {
            @Override
            public void onSuccess(Personal personal) {
                if (personal.getResult() == 1) {
                    personal.getData();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Decides the form's mode from the server. User type 0 hides shenfenzheng_next; type 1 with
     * isSubmitUserExt true loads the saved profile and shows it. Any other combination leaves the
     * button as the layout set it and the form empty.
     */
    private void getSubmitInfo() {
        OkHttpUtils.get(URLS.getSubmitInfo(), new OkHttpUtils.ResultCallback<WrapSubmitInfo>() {
            @Override
            public void onSuccess(WrapSubmitInfo wrapSubmitInfo) {
                // The status code and the data sit inside the SubmitInfo nested in the wrapper,
                // not on the wrapper itself.
                SubmitInfo result = wrapSubmitInfo.getResult();
                if (result.getResult() == 1) {
                    SubmitInfo.DataBean data = result.getData();
                    if (data.getUserType() == 0) {
                        shenfenzheng_next.setVisibility(View.GONE);
                    } else {
                        if (data.getUserType() == 1 && data.isSubmitUserExt()) {
                            getMyInfo();
                            shenfenzheng_next.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }
}
