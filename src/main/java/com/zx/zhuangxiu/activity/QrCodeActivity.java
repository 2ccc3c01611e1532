/*
 * Turns a user record passed in the intent into a QR code image and lets the user save it to the
 * gallery. onCreate serializes the record to JSON and wires the save button. onResume encodes
 * either that JSON or a fixed string into a 200 dp square bitmap, and shows the save button once a
 * bitmap exists. saveBitmap writes the displayed bitmap as a PNG into the app's external pictures
 * directory, registers it with the media store and asks the media scanner to index the file.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.utils.QRCodeUtil;
import com.zx.zhuangxiu.utils.ToastUtil;
import com.zx.zhuangxiu.utils.UserBeanQrcode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeActivity extends AppCompatActivity {
    private TextView tv_sva;
    private ImageView ivQrcode;
    private String userJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        findViewById(R.id.gai_back).setOnClickListener(v -> onBackPressed());
        tv_sva = (TextView) findViewById(R.id.tv_sva);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        // actionStart stores the record under this same key, so both must change together.
        UserBeanQrcode userBeanQrcode = (UserBeanQrcode) getIntent().getSerializableExtra("userBeanQrcode");
        if (userBeanQrcode == null) {
            ToastUtil.showShort(this, "出错了");
            finish();
            return;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        userJson = gson.toJson(userBeanQrcode);
        tv_sva.setOnClickListener(v -> {
            // The cast assumes the image view holds a bitmap drawable, which onResume sets before
            // it makes this button visible.
            saveBitmap(this, ((BitmapDrawable) ivQrcode.getDrawable()).getBitmap());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user id is 1044, a fixed string is encoded instead of the user JSON.
        boolean isBusiness = URLS.getUser_id() == 1044;
        Log.e("qqq", "onResume: userJson" + userJson);
        // 200 dp converted to pixels for the current screen density, used for both sides of the
        // code.
        int dip2px = (int) EaseCommonUtils.dip2px(this, 200);
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(isBusiness ? "type_type_bussiuss" : userJson, dip2px, dip2px);
        ivQrcode.setImageBitmap(qrCodeBitmap);
        if (qrCodeBitmap != null) {
            tv_sva.setVisibility(View.VISIBLE);
        }
    }

    public static void actionStart(Context context, UserBeanQrcode userBeanQrcode) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("userBeanQrcode", userBeanQrcode);
        context.startActivity(intent);
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        // The current time in milliseconds keeps each saved file name distinct.
        String saveName = System.currentTimeMillis() + "code.png";
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(externalFilesDir.getPath() + "/" + saveName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // compress reports a PNG it could not write by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("，图片未写入");
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.e("写入成功！位置目录", externalFilesDir.getPath() + "/" + saveName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShort(this, e.getMessage());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(this, "保存失败" + e.getMessage());
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
            return;
        }
        // This step runs only when the write above succeeded.
        try {
            // insertImage copies the file into the shared image collection, which is what makes it
            // appear in the gallery.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), saveName, null);
            ToastUtil.showShort(this, "保存成功，请您到 相册/图库 中查看");
        } catch (FileNotFoundException e) {
            ToastUtil.showShort(this, "保存失败" + e.getMessage());
            e.printStackTrace();
        }
        // Runs even when the media store insert failed, asking the scanner to index the saved file
        // itself.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }
}
