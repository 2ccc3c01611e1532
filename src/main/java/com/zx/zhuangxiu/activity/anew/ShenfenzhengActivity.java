/*
 * Lets a user pick the front and back of an identity card plus up to two professional certificate
 * photos, upload each picked image, and submit the returned image URLs for review. Each slot's tap
 * records it in imagetap and opens a camera-or-gallery dialog. onActivityResult shows a preview
 * and passes the file to upLoadImage, whose callback stores the URL in that slot's field.
 * Submitting joins the URLs with SPLIT into a JSON body. On start the page shows the unverified
 * state, then asks the server for the user's review status and, for user type 1, reloads any
 * earlier submitted images into the same four fields.
 */
package com.zx.zhuangxiu.activity.anew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.ImageYS;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.ShenfenBean;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.model.ImageBean;
import com.zx.zhuangxiu.model.SubmitInfo;
import com.zx.zhuangxiu.model.SubmitSehnfenInfo;
import com.zx.zhuangxiu.model.WrapSubmitInfo;
import com.zx.zhuangxiu.model.WrapSubmitShenfenInfo;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.ToImage;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShenfenzhengActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Four tappable image slots (ID front, ID back, certificate 1, certificate 2) and the clear
     * buttons, which exist only for the two certificate slots.
     */
    ImageView izshenfen, ifshenfen, zhiye1, zhiye2, clearzhiye1, clearzhiye2;
    private int workTypeid = 0;
    /**
     * Uploaded or reloaded URLs of the ID front and back; the submit button refuses to post until
     * both are non-empty.
     */
    private String izshenfenurl;
    private String ifshenfenurl;
    private TextView submit;
    /**
     * Last status given to updateViewByStatus; getShenfenInfo reads it through isCanEdit to decide
     * whether the certificate clear buttons appear.
     */
    private int status;
    private TextView tvTitle;
    private TextView tv_fail_reson;
    /**
     * Joins several URLs into one string ("front,back" for the ID, "c1,c2" for certificates);
     * getShenfenInfo splits reloaded strings on the same separator.
     */
    public static final String SPLIT = ",";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenfenzheng);
        initView();
        // Starts in the unverified, fully enabled state so the page is usable before the
        // asynchronous status request returns and possibly replaces it.
        updateViewByStatus(0, "");
        getSubmitInfo();
    }

    private void initView() {
        submit = findViewById(R.id.submit);
        tvTitle = findViewById(R.id.tv_title);
        clearzhiye1 = findViewById(R.id.clear_zhiye1);
        clearzhiye2 = findViewById(R.id.clear_zhiye2);
        tv_fail_reson = findViewById(R.id.tv_fail_reson);
        izshenfen = (ImageView) findViewById(R.id.izshenfen);
        ifshenfen = (ImageView) findViewById(R.id.ifshenfen);
        zhiye1 = (ImageView) findViewById(R.id.zhiye1);
        zhiye2 = (ImageView) findViewById(R.id.zhiye2);

        izshenfen.setOnClickListener(this);
        ifshenfen.setOnClickListener(this);
        zhiye1.setOnClickListener(this);
        zhiye2.setOnClickListener(this);
        findViewById(R.id.person_regist_back).setOnClickListener(view -> onBackPressed());
        // Only the two ID sides are required; the certificate slots are optional and are simply
        // left out of the request when empty.
        submit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(izshenfenurl)) {
                ToastUtil.showShort(this, "请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(ifshenfenurl)) {
                ToastUtil.showShort(this, "请上传身份证反面");
                return;
            }
            uplaodShenfen();
        });
        clearzhiye1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null URL counts as empty for TextUtils.isEmpty in uplaodShenfen, so the
                // cleared slot drops out of the joined certificate string.
                zhiye1url = null;
                clearzhiye1.setVisibility(View.GONE);
                zhiye1.setImageResource(R.drawable.add);
            }
        });
        clearzhiye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhiye2url = null;
                clearzhiye2.setVisibility(View.GONE);
                zhiye2.setImageResource(R.drawable.add);
            }
        });
    }

    /**
     * Slot selector: 0 ID front, 1 ID back, 2 certificate 1, 3 certificate 2. It is set on tap and
     * read again when the picker returns and when an upload starts.
     */
    private int imagetap;
    /**
     * Scratch holder for the URL of the upload that just succeeded; it is copied into a slot field
     * and then reset to "".
     */
    private String imageurl;

    @Override
    public void onClick(View view) {
        // Slots disabled by updateViewByStatus (status 2) do not deliver clicks, so no image can
        // be picked while a review is pending.
        switch (view.getId()) {
            case R.id.ifshenfen:
                imagetap = 1;
                showDialogList();
                break;
            case R.id.izshenfen:
                imagetap = 0;
                showDialogList();
                break;
            case R.id.zhiye1:
                imagetap = 2;
                showDialogList();
                break;
            case R.id.zhiye2:
                imagetap = 3;
                showDialogList();
                break;
        }
    }

    private AlertDialog dialog;

    /**
     * Builds a new two-option dialog on each tap; keeping it in the dialog field lets both option
     * listeners dismiss it before starting their activity.
     */
    private void showDialogList() {
        // 获取构造器
        View view = LayoutInflater.from(ShenfenzhengActivity.this).inflate(
                R.layout.my_info_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(ShenfenzhengActivity.this);
        builder.setView(view);
        TextView paizhao = (TextView) view.findViewById(R.id.paizhao);
        TextView bendixiangce = (TextView) view.findViewById(R.id.bendixiangce);

        paizhao.setOnClickListener(new View.OnClickListener() {// 拍照
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The returned path is kept in mFilePath; the IMAGE_RESULT_CODE branch of
                // onActivityResult reads the photo back from that path and uploads that same file.
                mFilePath = ToImage.pickPhoto(mFilePath, ShenfenzhengActivity.this);
            }
        });
        bendixiangce.setOnClickListener(new View.OnClickListener() {// 本地相册
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 这里是请求代码 可以自己设置
                startActivityForResult(intentFromGallery, PICK);
            }

        });

        dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    /**
     * Request codes for the two picking routes; they must differ so onActivityResult can tell a
     * gallery pick (1) from a camera shot (2).
     */
    private final int IMAGE_RESULT_CODE = 2;
    private final int PICK = 1;
    String mFilePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or without RESULT_OK, change nothing.
        switch (requestCode) {
            case PICK:
                if (resultCode == RESULT_OK) {
                    // For a gallery pick, the full bitmap from MediaStore becomes the preview,
                    // while the bitmap from ImageYS is the one written to disk and uploaded.
                    Uri mImageCaptureUri = data.getData();
                    Bitmap photo;
                    Bitmap bit;
                    try {
                        photo = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), mImageCaptureUri);
                        bit = ImageYS.getBitmapFormUri(this, mImageCaptureUri);
                        switch (imagetap) {
                            case 0:
                                izshenfen.setImageBitmap(photo);
                                changebitmap(bit);
                                break;
                            case 1:
                                ifshenfen.setImageBitmap(photo);
                                changebitmap(bit);
                                break;
                            case 2:
                                zhiye1.setImageBitmap(photo);
                                changebitmap(bit);
                                break;
                            case 3:
                                zhiye2.setImageBitmap(photo);
                                changebitmap(bit);
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case IMAGE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // For a camera shot, the preview is decoded from the saved path and the file
                    // itself is uploaded without re-encoding.
                    Bitmap photo = ToImage.getPhoto(mFilePath);
                    switch (imagetap) {
                        case 0:
                            izshenfen.setImageBitmap(photo);
                            break;
                        case 1:
                            ifshenfen.setImageBitmap(photo);
                            break;
                        case 2:
                            zhiye1.setImageBitmap(photo);
                            break;
                        case 3:
                            zhiye2.setImageBitmap(photo);
                            break;
                    }
                    upLoadImage(new File(mFilePath));
                }
                break;
        }
    }

    /**
     * Writes the bitmap to the cache dir as a PNG named by the current time in milliseconds, then
     * uploads that file. All four slots upload the same way; the upload keeps the slot and fills
     * it in its callback.
     */
    public void changebitmap(Bitmap bt) {
        // The timestamped name gives each pick its own cache file, so a new pick does not
        // overwrite a file that an earlier upload may still be sending.
        File f = new File(getCacheDir(),
                System.currentTimeMillis() + ".png");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(f));
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 100 here.
            bt.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (imagetap) {
            case 0:
                upLoadImage(f);
                break;
            case 1:
                upLoadImage(f);
                break;
            case 2:
                upLoadImage(f);
                break;
            case 3:
                upLoadImage(f);
                // The upload is asynchronous, so this logs the URL stored before the new upload
                // finishes.
                Log.e("TAG", "zhiye2url" + zhiye2url);
                break;
        }
    }

    // 回调图片的url
    private void upLoadImage(File f) {
        // The dialog is dismissed in both the success and failure callbacks. A response whose
        // result is not 1 leaves every stored URL unchanged and shows the server's msg.
        final int tap = imagetap;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传");
        progressDialog.show();
        // A single multipart part named "file" carries the file contents under its own file name.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f))
                .build();
        OkHttpUtils.post(URLS.toimage(), requestBody, new OkHttpUtils.ResultCallback<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                progressDialog.dismiss();
                if (imageBean.getResult() == 1) {
                    imageurl = imageBean.getData().getUrl();
                    Log.e("TAG", "onSuccess: " + imageurl);
                    // The slot is the one imagetap named when the upload started, even if another
                    // image is picked before this callback runs.
                    switch (tap) {
                        default:
                            break;
                        case 0:
                            izshenfenurl = imageurl;
                            break;
                        case 1:
                            ifshenfenurl = imageurl;
                            break;
                        case 2:
                            zhiye1url = imageurl;
                            clearzhiye1.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            zhiye2url = imageurl;
                            clearzhiye2.setVisibility(View.VISIBLE);
                            break;
                    }
                    imageurl = "";

                } else {
                    ToastUtil.showShort(ShenfenzhengActivity.this, "上传失败" + imageBean.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                ToastUtil.showShort(ShenfenzhengActivity.this, "上传失败");
            }
        });

    }

    private String zhiye1url = "";
    private String zhiye2url = "";

    /**
     * The certificate string is built from whichever slots are non-empty. For example, "a" and "b"
     * give "a,b", only the second slot "b" gives "b", and neither gives null.
     */
    public void uplaodShenfen() {
        String service = null;
        if (!TextUtils.isEmpty(zhiye1url)) {
            service = zhiye1url;
        }
        if (!TextUtils.isEmpty(zhiye2url)) {
            if (TextUtils.isEmpty(service)) {
                service = zhiye2url;
            } else {
                service = service + SPLIT + zhiye2url;
            }
        }
        Gson gson = new Gson();

        // The ID string is always front, separator, back, for example "f.png,b.png". The user id
        // is concatenated with "" to turn it into a string.
        String json = gson.toJson(new ShenfenBean(izshenfenurl + SPLIT + ifshenfenurl, service, URLS.getUser_id() + ""));

        Log.e("qqq", "uplaodShenfen: " + json);
        RequestBody requestBody = RequestBody.create(Constants.JSON, json);
        OkHttpUtils.post(URLS.verifyIdentity(), requestBody, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) throws PackageManager.NameNotFoundException {
                // Only result 1 closes the page; any other result keeps the activity open with the
                // entered images, so the user can submit again.
                if (baseBean.getResult() == 1) {
                    ToastUtil.showShort(ShenfenzhengActivity.this, "您的资料已提交，等待后台审核");
                    finish();
                } else {
                    ToastUtil.showShort(ShenfenzhengActivity.this, "上传失败" + baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(ShenfenzhengActivity.this, "上传失败");
            }
        });
    }

    /**
     * Called only after getSubmitInfo has run updateViewByStatus, so status already holds the
     * server's value when isCanEdit checks it here.
     */
    private void getShenfenInfo() {
        OkHttpUtils.get(URLS.getCertificateInfo(), new OkHttpUtils.ResultCallback<WrapSubmitShenfenInfo>() {
            @Override
            public void onSuccess(WrapSubmitShenfenInfo wrapSubmitShenfenInfo) {
                SubmitSehnfenInfo result = wrapSubmitShenfenInfo.getResult();
                if (result.getResult() == 1) {
                    String idUrl = result.getData().getIDUrl();
                    Log.e("111", "onSuccess: " + idUrl);
                    String professionalCertificateUrl = result.getData().getProfessionalCertificateUrl();

                    if (!TextUtils.isEmpty(idUrl)) {
                        // The ID images are restored only when the stored string splits into
                        // exactly two parts. For example, "a,b,c" gives three parts and leaves
                        // both ID fields untouched.
                        String[] strings = idUrl.split(SPLIT);
                        // String.split drops trailing empty parts, so a value such as "," yields
                        // an empty array. The return then also skips loading the certificates
                        // below.
                        if (strings == null || strings.length == 0) {
                            return;
                        }
                        if (strings.length == 2) {
                            izshenfenurl = strings[0];
                            ifshenfenurl = strings[1];
                            ImageUtils.loadImageGlide(izshenfen, izshenfenurl);
                            ImageUtils.loadImageGlide(ifshenfen, ifshenfenurl);
                        }
                    }
                    if (!TextUtils.isEmpty(professionalCertificateUrl)) {
                        String[] strings = professionalCertificateUrl.split(SPLIT);
                        if (strings == null || strings.length == 0) {
                            return;
                        }
                        // One part fills certificate 1 only, two parts fill both slots, and three
                        // or more parts are ignored.
                        if (strings.length == 1) {
                            zhiye1url = strings[0];
                            ImageUtils.loadImageGlide(zhiye1, zhiye1url);
                            // The clear buttons appear only when the status allows editing, so
                            // they stay hidden while a review is in progress.
                            if (isCanEdit(status)) {
                                clearzhiye1.setVisibility(View.VISIBLE);
                            }
                        } else if (strings.length == 2) {
                            zhiye1url = strings[0];
                            zhiye2url = strings[1];
                            ImageUtils.loadImageGlide(zhiye1, zhiye1url);
                            ImageUtils.loadImageGlide(zhiye2, zhiye2url);
                            if (isCanEdit(status)) {
                                clearzhiye1.setVisibility(View.VISIBLE);
                                clearzhiye2.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private void getSubmitInfo() {
        OkHttpUtils.get(URLS.getSubmitInfo(), new OkHttpUtils.ResultCallback<WrapSubmitInfo>() {
            @Override
            public void onSuccess(WrapSubmitInfo wrapSubmitInfo) {
                SubmitInfo result = wrapSubmitInfo.getResult();
                if (result.getResult() == 1) {
                    SubmitInfo.DataBean data = result.getData();
                    // Only user type 1 gets its status shown and its earlier images reloaded; type
                    // 0 and any other type leave the initial unverified view as it is.
                    if (data.getUserType() == 0) {

                    } else if (data.getUserType() == 1) {
                        updateViewByStatus(data.getStatus(), data.getReason());
                        getShenfenInfo();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * The titles show the meaning of each status: 0 not verified, 1 verified, 2 under review, 3
     * review failed. Only status 2 disables the submit button and the four slots. An unknown
     * status is still stored in this.status but changes no view.
     */
    public void updateViewByStatus(int status, String reson) {
        this.status = status;
        switch (status) {
            case 0:
                tvTitle.setText("实名认证（未认证）");
                submit.setEnabled(true);
                submit.setText("提交认证");
                izshenfen.setEnabled(true);
                ifshenfen.setEnabled(true);
                zhiye1.setEnabled(true);
                zhiye2.setEnabled(true);
                tv_fail_reson.setVisibility(View.GONE);
                break;
            case 1:
                tvTitle.setText("实名认证（已认证）");
                submit.setEnabled(true);
                submit.setText("修改认证");
                izshenfen.setEnabled(true);
                ifshenfen.setEnabled(true);
                zhiye1.setEnabled(true);
                zhiye2.setEnabled(true);
                tv_fail_reson.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("实名认证（认证中）");
                submit.setEnabled(false);
                submit.setText("审核中");
                izshenfen.setEnabled(false);
                ifshenfen.setEnabled(false);
                zhiye1.setEnabled(false);
                zhiye2.setEnabled(false);
                tv_fail_reson.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("实名认证（审核失败）");
                submit.setEnabled(true);
                submit.setText("重新认证");
                izshenfen.setEnabled(true);
                ifshenfen.setEnabled(true);
                zhiye1.setEnabled(true);
                zhiye2.setEnabled(true);

                // When status 3 has an empty reason, the reason text keeps whatever visibility it
                // had before; the initial status-0 call has already hidden it.
                if (!TextUtils.isEmpty(reson)) {
                    tv_fail_reson.setVisibility(View.VISIBLE);
                    tv_fail_reson.setText("失败原因：" + reson);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only status 2 (under review) blocks editing; getShenfenInfo uses this to decide whether the
     * certificate clear buttons appear.
     */
    public boolean isCanEdit(int status) {
        return status != 2;
    }
}
