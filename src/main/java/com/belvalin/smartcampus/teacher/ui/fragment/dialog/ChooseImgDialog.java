/*
 * Lets the user take one image from the gallery or the camera, recompresses it and hands its path
 * and file name to an InterfaceCommunicator. Each button checks its permission first; when granted
 * the matching activity starts at once, otherwise the answer arrives in
 * onRequestPermissionsResult. Request code 1 stands for gallery and storage, and code 2 for
 * camera, in both permission and activity results. onActivityResult resolves the picked or
 * captured file and passes it to setPicToView, which closes the dialog once a communicator has the
 * file.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.FileUtils;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ChooseImgDialog extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.text_view_photograph)
    TextView photographView;
    @Bind(R.id.text_view_take_photo)
    TextView takePhotoView;

    /**
     * Capture target made in onViewCreated; the camera writes to it, and case 2 of
     * onActivityResult reads it back.
     */
    private File file;
    private Uri pathUri;

    private Activity mActivity;

    public interface InterfaceCommunicator{
        void sendFileInfo(String path,String name);
    }


    /**
     * Receives the result; when it is null, setPicToView saves the image but leaves the dialog
     * open.
     */
    public InterfaceCommunicator interfaceCommunicator;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_head_choose, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // 生成可以使用的文件名
        file = FileUtils.generateCaptureImageFile();
        initListener();
    }

    private void initListener() {
        photographView.setOnClickListener(this);
        takePhotoView.setOnClickListener(this);
    }

    /**
     * 重写这个方法实现Dialog的宽高，使之成立
     */
    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Three quarters of the screen width with the height from the content, on a transparent
        // background.
        getDialog().getWindow().setLayout((int) (0.75 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationTop);
    }

    @Override
    public void onClick(View v) {
        if (v == takePhotoView) {
            //立即拍摄需要使用权限申请后才能给出ok的结果
            checkMediaPermission();
        } else if (v == photographView) {
            //相册的读取更新权限也是一样
            checkPotoPermission();
        }
    }

    private void choosePhotograph() {
        // Picks from the external image store; request code 1 routes the returned Uri to the
        // gallery case of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri fileP;
        // From API 23 the file is shared through the FileProvider authority, with write permission
        // granted to the camera app; older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fileP = FileProvider.getUriForFile(mActivity, "com.belvalin.smartcampus.teacher.fileprovider", file);
        } else {
            fileP = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileP);
        startActivityForResult(intent, 2);
    }

    /**
     * Storage permission gates the gallery; code 1 routes the answer to the gallery case.
     */
    private void checkPotoPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is requested through this fragment, so the result is delivered to its
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.
                    WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            choosePhotograph();
        }
    }

    private void checkMediaPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 如果不成功就弹出申请，之前拒绝过则先提示
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                Toast.makeText(mActivity, "需要相机权限", Toast.LENGTH_SHORT).show();
            }
            // Code 2 ties the answer to the camera case in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
        } else { //成功
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is interrupted, counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限申请成功
                    choosePhotograph();
                } else {
                    // 权限申请失败
                    ToastUtils.showToast(mActivity, "权限拒绝");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限申请成功
                    takePhoto();
                } else {
                    Toast.makeText(mActivity, "权限拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode = " + requestCode);
        switch (requestCode) {
            case 1:
                // A cancelled pick comes back without an Intent, so there is nothing to resolve.
                if (data == null) {
                    return;
                }
                // KitKat and later resolve the picked Uri with handleImageOnKitKat, earlier
                // versions with handleImageBeforeKitkat; either way, a path that names no existing
                // file only shows a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String path = ImageFileUtils.handleImageOnKitKat(data, mActivity);
                    File photoFile = new File(path);
                    if (!photoFile.exists()) {
                        ToastUtils.showToast(mActivity, "图片不存在");
                        break;
                    }
                    setPicToView(photoFile);
                } else {
                    String path = ImageFileUtils.handleImageBeforeKitkat(mActivity, data);
                    File photoFile = new File(path);
                    if (!photoFile.exists()) {
                        ToastUtils.showToast(mActivity, "图片不存在");
                        break;
                    }
                    setPicToView(photoFile);
                }
                break;
            case 2:
                // Any result but RESULT_OK is ignored, so a cancelled capture sends nothing.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                setPicToView(file);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the file into a bitmap, writes it again at quality 80 and reports the saved path and
     * name; any exception is only printed, and the dialog stays open.
     */
    private void setPicToView(File photoFile) {
        try {
            pathUri = Uri.fromFile(photoFile);
            if (pathUri != null) {
                int quality = 80;//默认压缩比例是80%
                Bitmap bm;
                try (InputStream is = mActivity.getContentResolver().openInputStream(pathUri)) {
                    bm = BitmapFactory.decodeStream(is);
                }
                // A camera capture is overwritten in place, while a gallery image is written to a
                // fresh capture file, so the picked original is not passed to the save.
                File target = photoFile == file ? photoFile : FileUtils.generateCaptureImageFile();
                String path = ImageFileUtils.saveBitmapByQuatity(bm, quality, target);
                LogUtil.e("setPicToView","path =="+path);
                LogUtil.e("setPicToView","fileName =="+target.getName());
                if (interfaceCommunicator != null){
                    interfaceCommunicator.sendFileInfo(path,target.getName());
                    this.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCommunicator(InterfaceCommunicator communicator){
        interfaceCommunicator = communicator;
    }


}
