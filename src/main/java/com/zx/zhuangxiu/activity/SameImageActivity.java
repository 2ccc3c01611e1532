/*
 * Finds pictures similar to a photo that the user takes or picks. The camera button stores the
 * photo path returned by ToImage.pickPhoto in mFilePath, which is kept across recreation; the
 * album button starts a gallery pick. onActivityResult decodes the chosen image, changebitmap
 * writes it as a PNG into the cache directory, and postImageMatching sends it base64-encoded to
 * the matching endpoint while a progress dialog shows. Matches replace the list in the
 * RecyclerView, and tapping one opens DetailsActivity with its id. Two static helpers write a text
 * file into the public downloads directory.
 */
package com.zx.zhuangxiu.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.ImageYS;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.SameImageAdapter;
import com.zx.zhuangxiu.model.Base64Util;
import com.zx.zhuangxiu.model.ImageMatchingBean;
import com.zx.zhuangxiu.utils.ToImage;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;

import okhttp3.RequestBody;

public class SameImageActivity extends AppCompatActivity {
    private TextView paizhao;
    private TextView xiangce;
    private TextView mingxi_back;
    private RecyclerView mMingxiListview;
    private SmartRefreshLayout mRefresh;
    /**
     * Path of the camera output file; it is read back when the camera returns, so it must survive
     * recreation.
     */
    String mFilePath;
    ProgressDialog progressDialog;
    /**
     * Request code that onActivityResult matches for the camera branch.
     */
    private final int IMAGE_RESULT_CODE = 2;
    /**
     * Request code for the gallery pick started from the album button.
     */
    private final int PICK = 1;
    /**
     * Current match results; cleared and refilled on each successful search, and read by position
     * when an item is tapped.
     */
    private ArrayList<ImageMatchingBean.DataBean> jinEMxTwoList = new ArrayList<>();
    private SameImageAdapter sameImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_image);
        // Restores the camera path after recreation, so the camera result below can still find its
        // file.
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString("mFilePath");
        }
        initView();
        // Created once and reused for every search; each callback path dismisses it.
        progressDialog = new ProgressDialog(SameImageActivity.this);
        progressDialog.setMessage("查找中......");
    }

    // The camera's photo path outlives this instance, which may be made again while the camera is open.
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mFilePath", mFilePath);
    }

    private void initView() {
        mMingxiListview = (RecyclerView) findViewById(R.id.mingxi_listview);
        mingxi_back = (TextView) findViewById(R.id.mingxi_back);
        mingxi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefresh = findViewById(R.id.refresh);
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling to refresh reloads nothing; the header just closes after one second.
                mRefresh.finishRefresh(1000);
            }
        });
        paizhao = (TextView) findViewById(R.id.tv_paizhao);
        xiangce = (TextView) findViewById(R.id.tv_xiangce);
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the previous path in, and keeps whatever path pickPhoto returns as the
                // one to read when the camera result arrives.
                mFilePath = ToImage.pickPhoto(mFilePath, SameImageActivity.this);
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK);
            }
        });
    }



    public void postImageMatching(File pic_file) {
        progressDialog.show();
        // The file's bytes are base64-encoded and given a PNG data URI prefix, which matches the
        // PNG that changebitmap wrote.
        String img = Base64Util.imageToBase64(pic_file.getAbsolutePath());
        final String img1 = "data:image/png;base64," + img;
        // The data URI string itself is the body, sent with the media type held in Constants.JSON.
        RequestBody requestBody = RequestBody.create(Constants.JSON, img1);
        OkHttpUtils.post(URLS.imageMatching(), requestBody, new OkHttpUtils.ResultCallback<ImageMatchingBean>() {
            @Override
            public void onSuccess(ImageMatchingBean data) throws PackageManager.NameNotFoundException {
                if (data.getResult() == 1) {
                    progressDialog.dismiss();
                    Log.e("qqq", "onSuccess: " + data.getData().size());
                    // Results replace the previous list instead of adding to it, and a new adapter
                    // is set each time.
                    jinEMxTwoList.clear();
                    jinEMxTwoList.addAll(data.getData());
                    sameImageAdapter = new SameImageAdapter(SameImageActivity.this, jinEMxTwoList, R.layout.item_same_image_list);
                    mMingxiListview.setAdapter(sameImageAdapter);
                    sameImageAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Reads the id from the list at the tapped position; the list changes
                            // only when a new search succeeds.
                            int pkId = jinEMxTwoList.get(position).getId();
                            Intent intent = new Intent(SameImageActivity.this, DetailsActivity.class);
                            intent.putExtra("pkId", pkId);
                            startActivity(intent);
                        }
                    });
                    // An empty match list still counts as success; it replaces the old results
                    // with nothing and shows a toast saying so.
                    if (data.getData().size() ==0){
                        ToastUtil.showShort(SameImageActivity.this,"暂无数据");
                    }
                }else {
                    progressDialog.dismiss();
                    ToastUtil.showShort(SameImageActivity.this,data.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                ToastUtil.showShort(SameImageActivity.this,e.getMessage());
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_RESULT_CODE://相机
                // A cancelled camera leaves nothing to do; otherwise the image at mFilePath is
                // decoded and sent.
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = ImageYS.getBitmapFormUri(this, Uri.fromFile(new File(mFilePath)));
                        changebitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case PICK://相册
                // For a gallery pick, the chosen image's content URI comes back in the result
                // intent.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    Bitmap bm = null;
                    try {
                        bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        changebitmap(ImageYS.getBitmapFormUri(this, uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public void changebitmap(Bitmap bitmap) {
        // A timestamped name in the cache directory gives each search its own file.
        File file = new File(getCacheDir(), "" + System.currentTimeMillis() + ".png");
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A file that could not be written is not uploaded.
            ToastUtil.showShort(this, e.getMessage());
            return;
        }
        postImageMatching(file);
    }

    public static void writeTxtToFile(String strcontent, String fileName) {
        try {
            // An existing file is emptied and a missing one is created, so the write below
            // replaces any earlier content.
            File file = new File(getDownDirs(),fileName);

            // 生成文件
            if (!file.exists()) {
                file.createNewFile();
            }else {
                FileWriter fileWriter =new FileWriter(file);
                fileWriter.write("");
                fileWriter.flush();
                fileWriter.close();
            }
            // 文件写入
            // 打开一个随机访问文件流，按读写方式
            RandomAccessFile raf = new RandomAccessFile( file, "rwd");
            // 文件长度，字节数
            long fileLength = file.length();
            //将写文件指针移到文件尾。
            raf.seek(fileLength);
            // The file was just emptied or created, so the seek lands at position 0 and the
            // string, encoded in the platform default charset, becomes the whole file; the "rwd"
            // mode makes each content write go to storage synchronously.
            raf.write(strcontent.getBytes());
            raf.close();
            Log.e("qqqq", "writeTxtToFile: "+file.getAbsolutePath() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Public downloads directory, created if missing
    public static File getDownDirs() {
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!sdCardDir.exists()) {
            sdCardDir.mkdirs();
        }
        return sdCardDir;
    }
}
