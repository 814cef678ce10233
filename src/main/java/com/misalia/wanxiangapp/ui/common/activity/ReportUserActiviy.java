/*
 * Collects a report about a resource, made of one or more categories, optional text and attached
 * images, and sends it to the server. readIntentExtras takes the category, episode and resource id
 * from the launching extras; initViews builds the image grid and initData wires the check boxes
 * and submit button. onSubmitClick turns the checked boxes into cateIds, queues any image not yet
 * uploaded in pendingFiles and either uploads them, with the upload success callback calling
 * submitReport once uploadedCount reaches the image count, or calls submitReport directly. Images
 * are added in onActivityResult, and submitReport sends their URLs with the other fields.
 */
package com.misalia.wanxiangapp.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.misalia.wanxiangapp.R;
import app.ui.adapter.UploadImageAdapter;
import com.misalia.wanxiangapp.base.BaseActivity;
import com.misalia.wanxiangapp.base.ResultCallback;
import com.misalia.wanxiangapp.custom.dialog.ImagePickerDialog;
import com.misalia.wanxiangapp.custom.dialog.LoadingDialog;
import com.misalia.wanxiangapp.entitiy.UploadFileEntity;
import com.misalia.wanxiangapp.net.FileUploader;
import com.misalia.wanxiangapp.net.api.ApiClient;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 举报界面
 */
public class ReportUserActiviy extends BaseActivity {
  private Toolbar toolbar;


    //举报分类
    private CheckBox politicCheck;
    private CheckBox piracyCheck;
    private CheckBox pornCheck;
    private CheckBox violenceCheck;
    private CheckBox otherCheck;

    /**
     * Holds the four specific category boxes in order; their index plus one is the category
     * number, while otherCheck stays outside the array and maps to 5.
     */
    private CheckBox[] checkBoxes;
    private Integer [] cateIds;
    //举报 内容
    private EditText contentEdit;
    private String content;
    //举报的资源id
    private String resourceId;
    private String episode;
    //举报的分类
    private String reportCate;
    //举报按钮
    private View submitButton;
    //dialog选择图片
    private ImagePickerDialog pickerDialog;
    //展示图片适配器
    private UploadImageAdapter imageAdapter;
    private LoadingDialog loadingDialog;
    private ArrayList<UploadFileEntity> uploadFiles;
    /**
     * Keys are positions in uploadFiles, and the upload success callback uses the id it receives
     * as such a position to find the entity it updates.
     */
    private SparseArray<File> pendingFiles = new SparseArray<>();
    private int uploadedCount = 0;

    //获取从界面传过来的参数
    private static final String KEY_EPISODE = "episode";
    private static final String KEY_REPORT_CATE = "report_cate";
    private static final String KEY_RESOURCE_ID = "resource_id";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_user;
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Missing keys fall back to the given defaults, with "0" for episode; with no extras at
        // all the three fields stay null.
        if (bundle != null) {
            reportCate = bundle.getString(KEY_REPORT_CATE,"");
            episode = bundle.getString(KEY_EPISODE,"0");
            resourceId = bundle.getString(KEY_RESOURCE_ID,"");
        }
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar_back);
        politicCheck = findViewById(R.id.CkPolitic_sensitive);
        piracyCheck = findViewById(R.id.CkPiracy_infrin);
        pornCheck = findViewById(R.id.CkPornography_vulgar);
        violenceCheck = findViewById(R.id.CkViolence_bloody);
        otherCheck = findViewById(R.id.CkOther);
        contentEdit = findViewById(R.id.type_content);
        RecyclerView recyclerView = findViewById(R.id.rv_images);
        submitButton = findViewById(R.id.tvSubmit);
        //将每个CheckBox移入数组
        checkBoxes = new CheckBox[]{politicCheck, piracyCheck,pornCheck,violenceCheck};

       //设置RecylerView为3列布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        //创建上传图片的集合
        uploadFiles = new ArrayList<>();

        //定义加载dialog
        loadingDialog = new LoadingDialog(this);

        //初始化展示图片适配器
        imageAdapter = new UploadImageAdapter(this, uploadFiles, index -> {
            // The index callback does nothing and returns null, which is what Java code passes
            // where the Kotlin function type expects Unit.
            return null;
        }, () -> showImagePicker());
        recyclerView.setAdapter(imageAdapter);


    }

    private Unit showImagePicker() {

        //待上传图片超过3张时Dialog不显示
        if (pendingFiles.size() <= 3) {
            if (pickerDialog == null) {
                // The dialog is built once and reused, so case 0 of onActivityResult reads the
                // photo file from the same instance that was shown.
                pickerDialog = ImagePickerDialog.newInstance(null, 3);
            }
            pickerDialog.show(getSupportFragmentManager(), "");
        }
        return null;
    }

    private void submitReport(){
        loadingDialog.show();
        // With no attached images imgUrls stays null and is sent as null.
        String [] imgUrls=null;
        if (!uploadFiles.isEmpty()){
            imgUrls = new String[uploadFiles.size()];
            for (int i = 0; i < uploadFiles.size(); i++) {
                imgUrls [i] = uploadFiles.get(i).getFileUrl();
            }
        }
        // On failure the dialog closes and the screen stays open; on success the reply is cast to
        // String, so any other result type throws.
        ApiClient.getService().report(reportCate,episode,resourceId,imgUrls,cateIds,content).enqueue(ApiClient.wrapCallback(new ResultCallback.ResultListener(){

            @Override
            public void onFailure(@NotNull String errorMsg) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(),"举报失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String)obj);
            }

            public void handleSuccess(String obj) {
                Toast.makeText(getApplicationContext(),"举报成功",Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                ReportUserActiviy.this.finish();
            }
        }));
    }
    /**
     * Uploads every queued file in one call; on success the listener marks the matching entity
     * uploaded and stores the returned URL on it.
     */
    private void uploadImages(SparseArray<File> pendingFiles){
            /* 上传资源文件 */
            FileUploader.Companion.upload(1, pendingFiles, "Report/Image", "",false,
                    new FileUploader.UploadListener() {
                        @Override
                        public void onSuccess(@NotNull String result, int uploadId) {
                            // Submission waits until the success count equals the number of
                            // images: with two pending images the first success makes it 1 and the
                            // second makes it 2, which triggers submitReport.
                            uploadedCount++;
                            UploadFileEntity entity=uploadFiles.get(uploadId);
                            entity.setUpload(true);
                            entity.setFileUrl(result);
                            if (uploadedCount==uploadFiles.size()){
                                submitReport();
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NotNull String msg, @org.jetbrains.annotations.Nullable File errorFile, int fileId) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onProgress(int eachPercent) {
                            // Each progress event shows the loading dialog again.
                            loadingDialog.show();
                        }
                    }
            );
    }

    @Override
    protected void initData() {

        toolbar.setNavigationOnClickListener((v) -> onBackClick(v));

        otherCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当“其他”勾选时，4个CheckBox都不能勾选
                if (otherCheck.isChecked()) {
                    for (CheckBox checkBox:checkBoxes){
                        if (checkBox.isChecked()){
                            checkBox.setChecked(false);
                        }
                    }
                } else {
                    otherCheck.setTextColor(getResources().getColor(R.color.color_ckBox));
                }

            }
        });
        //当4个CheckBox其中之一勾选时，“其他”取消勾选
        for (CheckBox checkBox:checkBoxes){
            // A click on any specific box clears Other, so Other is never sent together with a
            // numbered category.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (otherCheck.isChecked()){
                        otherCheck.setChecked(false);
                    }
                }
            });
        }
        submitButton.setOnClickListener((v) -> onSubmitClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        // Text that is empty after trimming is sent as null instead of an empty string.
        content=contentEdit.getText().toString().trim();
        if (content.equals("")){
            content=null;
        }
        ArrayList<Integer> cateList = new ArrayList<>();
        // Example: checking the first and fourth boxes gives cateIds [1, 4]; checking Other gives
        // [5] whatever the other boxes show.
        if (!otherCheck.isChecked()){
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()){
                    //每个CheckBox勾选时，取出对应的下标加一表示分类
                    cateList.add(i+1);
                }
            }
        }else  cateList.add(5);

        //当都没有勾选时，提示选择分类
        if (cateList.isEmpty()){
            Toast.makeText(this,"请选择类型",Toast.LENGTH_SHORT).show();
        }else {
            cateIds = new Integer[cateList.size()];
            cateList.toArray(cateIds);
            if (uploadFiles.size()>0){
                for (int i=0;i<uploadFiles.size();i++){
                    UploadFileEntity file = uploadFiles.get(i);
                    // Only images not yet marked as uploaded are queued, keyed by their index; if
                    // all are already uploaded, the report is sent straight away.
                    if (!file.isUpload()){
                        pendingFiles.put(i, new File(file.getFilePath()));
                    }
                }

                if (pendingFiles.size()>0){
                    loadingDialog.show();
                    uploadImages(pendingFiles);
                }else submitReport();
            }else submitReport();
        }
    }

    /**
     * The keys match readIntentExtras, so a caller can put this bundle on the intent that opens
     * this screen.
     */
    public static Bundle buildArguments(String reportCate,String episode,String resourceId) {
        Bundle args = new Bundle();
        args.putString(KEY_REPORT_CATE, reportCate);
        args.putString(KEY_EPISODE, episode);
        args.putString(KEY_RESOURCE_ID,resourceId);
        return args;
    }

    public void openReport(String reportCate,String eposode,String resourceId) {
        Intent intent = new Intent();
        startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; each accepted image is added as a
        // not-yet-uploaded entity and the grid is refreshed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // Request code 0 reads the file held by pickerDialog, so it relies on
                    // showImagePicker having created the dialog.
                    File takePhotoFile = pickerDialog.getTakePhotoFile();
                    if (takePhotoFile != null) {
                        UploadFileEntity file = new UploadFileEntity(takePhotoFile.getAbsolutePath(),"","",false,false);
                      uploadFiles.add(file);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
                case 1: {
                    if (data != null) {
                        // Request code 1 reads the chosen paths through Matisse and adds one
                        // entity per path.
                        List<String> mSelected = Matisse.obtainPathResult(data);
                        for (String url : mSelected) {
                            UploadFileEntity file = new UploadFileEntity(url,"","",false,false);
                            uploadFiles.add(file);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
