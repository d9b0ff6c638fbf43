/*
 * Connects to a USB UVC camera once camera permission is granted, opens it, starts preview into
 * the texture view, and reads a 128-byte status block from every frame to learn the device's
 * firmware version, name, part number, battery level and upgrade state. The first status frame
 * after an attach posts those values to an update server through Volley; the reply sets the latest
 * version, download address and MD5, and the preview button then offers an upgrade. Confirming
 * downloads the package on a worker thread, checks its MD5, and copies it into the root folder of
 * the first partition of the first USB mass-storage device; once the copy reaches 100%, a setZoom
 * command follows one second later. Later frames report the upgrade state, which is shown in a
 * dialog once each time isShow is set. Flags such as firstCome, isShow and upState are shared by
 * the main thread, the frame callback and worker threads, and events are appended to
 * hardWareInfo.txt, which the log button shares.
 */
package com.zalraNia.seek;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.integrationproject.R;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.zalraNia.xwild.tools.DialogUtils;
import com.zalraNia.xwild.utils.SimpleUVCCameraTextureView;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are read and written from the main thread, the camera frame callback and worker threads.
 * None is volatile, and only releaseCamera and the copy-thread starts take a lock.
 */
public class SeekActivity extends Activity {
    /**
     * Used only for the view's aspect ratio. The camera's own preview size comes from mWidth and
     * mHeight, which hold the same 512 by 388.
     */
    private int PREVIEW_WIDTH = 512;
    private int PREVIEW_HEIGHT = 388;
    private String TAG = "MainActivity";
    private UVCCamera mUVCCamera;
    private SimpleUVCCameraTextureView mUVCCameraView;
    private USBMonitor mUSBMonitor;
    private Button mPreview;
    private Button mLoginfo;
    private TextView mVersion;
    private UsbDevice usbDevice;
    private int isPreView = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        Log.e(TAG, "onCreate:");
        mUVCCameraView = findViewById(R.id.camera_view);
        // The float cast keeps the ratio at about 1.32 (512 / 388); integer division would give 1.
        mUVCCameraView.setAspectRatio(PREVIEW_WIDTH / (float) PREVIEW_HEIGHT);

        mPreview = findViewById(R.id.preview_button);
        mLoginfo = findViewById(R.id.log_button);
        mVersion = findViewById(R.id.tv_version);
        mPreview.setOnClickListener(mOnClickListener);
        mLoginfo.setOnClickListener(mOnClickListener);

        //隐藏状态栏和导航栏
        NavigationBarStatusBar(this, true);
        // Nothing USB-related starts here. The monitor is created in onRequestPermissionsResult,
        // and only for request code 103 with the permission granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
        // The last argument, false, leaves the crash reporter's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Reports the device model as brand and model joined by a comma.
        CrashReport.setDeviceModel(getApplicationContext(), Build.BRAND + "," + Build.MODEL);
    }

    //获取设备列表
    private void getDevice1() {
        // Needs mUSBMonitor, which exists only after the camera permission is granted. A
        // permission request goes out for each listed device, and nothing is returned.
        List<UsbDevice> deviceList = mUSBMonitor.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.iterator();
        UsbDevice device = null;
        while (iterator.hasNext()) {
            device = iterator.next();
            mUSBMonitor.requestPermission(device);
            Log.e(TAG, "request hasPermission1: ");
        }
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            int id = view.getId();
            if (id == R.id.preview_button) {
                //电池电量不足，提示
                if (battery!=0 && battery < 43) {
                    Toast.makeText(SeekActivity.this, "电池电量低，请充完电后再次升级", Toast.LENGTH_LONG).show();
                    return;
                }
                // firstCome false means a status frame with state 1 has been read. apkFile is set
                // only when a server reply named a newer version, so null here means no such reply
                // yet.
                if (!firstCome) {
                    //判断版本号是否需要升级
                    if (apkFile == null) {
                        Toast.makeText(SeekActivity.this, "请连接网络，获取最新版固件", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        showDownLoad();
                    }
                } else {
                    Toast.makeText(SeekActivity.this, "UVC红外相机未成功连接", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.log_button) {
                // Shares the same log file that saveStringToFile appends to.
                shareFile(new File(getExternalFilesDir(null), "hardWareInfo.txt"));
            }
        }
    };
    //分享文件
    public void shareFile(File file){
        // The authority, package name plus ".fileProvider", must match a FileProvider declared in
        // the manifest, and the file must lie in a path it exposes, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", file);
        Intent shareFileIntent = new Intent(Intent.ACTION_SEND);
        shareFileIntent.setType("text/plain"); // 设置分享的数据类型
        shareFileIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the receiving app read the content URI without a storage permission of its own.
        shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareFileIntent, "Share File"));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 103: {
                // An empty grantResults array, as when the request is interrupted, is handled like
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A new monitor is built on each grant; registering it lets
                    // mOnDeviceConnectListener receive attach events.
                    mUSBMonitor = new USBMonitor(this, mOnDeviceConnectListener);
                    if (!mUSBMonitor.isRegistered()) {
                        mUSBMonitor.register();
                    }
                } else {
                    Toast.makeText(SeekActivity.this, "必须授权相机权限才能使用USB设备", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void NavigationBarStatusBar(Activity pActivity, boolean pHide) {
        View decorView = pActivity.getWindow().getDecorView();
        // With pHide false nothing changes, so this method never shows the bars again. With the
        // sticky immersive flag, bars revealed by a swipe hide again on their own.
        if (pHide) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume:");
        // Setting isShow re-arms the upgrade-state report in onFrame, so the next frame with a
        // state other than 1 raises a dialog again.
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause:");
        isShow = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop:");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy:");
        isShow = true;
        // The camera is released before the monitor is destroyed. removeCallbacksAndMessages then
        // drops every pending runnable on handler, including the eight-second open check, delayed
        // setZoom calls and the 500 ms progress poll.
        releaseCamera();
        if (mUSBMonitor != null) {
            mUSBMonitor.destroy();
            mUSBMonitor = null;
        }
        mUVCCameraView = null;
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Closes each mass-storage device from the last upgrade confirmation.
        if (storageDevices != null) {
            for (UsbMassStorageDevice device : storageDevices) {
                device.close();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        Log.e(TAG, "onRestart:");
        super.onRestart();
    }

    private USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(final UsbDevice device) {
            // The device is kept in usbDevice, and the permission request is posted 100 ms later
            // on the main handler rather than made inside the callback.
            usbDevice = device;
            Log.e(TAG, "onAttach:" + usbDevice.toString());
            saveStringToFile(getCurrentFormattedTime() + "|onAttach----------------" + usbDevice.getProductName() + ",系统版本：" + Build.VERSION.RELEASE + "\n");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mUSBMonitor.requestPermission(device);
                }
            }, 100);
        }

        @Override
        public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
            Log.e(TAG, "onConnect:");
            saveStringToFile(getCurrentFormattedTime() + "|onConnect----------------\n");
            // handleOpen must come first, because handleStartPreview returns at once while
            // mUVCCamera is null.
            handleOpen(ctrlBlock);
            startPreview();
        }

        @Override
        public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
            Log.e(TAG, "onDisconnect:");
            // Re-arms the upgrade-state report in the same way as onResume.
            isShow = true;
            saveStringToFile(getCurrentFormattedTime() + "|onDisconnect----------------\n");
        }

        @Override
        public void onDettach(final UsbDevice device) {
            Log.e(TAG, "onDettach:");
            isShow = true;
            saveStringToFile(getCurrentFormattedTime() + "|onDettach----------------\n");
            // After 100 ms the camera is released and firstCome is set back. The next attach then
            // repeats the first-frame steps, and until then the preview button reports the camera
            // as not connected.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseCamera();
                    firstCome = true;
                    Toast.makeText(SeekActivity.this, "设备已拔出", Toast.LENGTH_LONG).show();
                }
            }, 100);
        }

        @Override
        public void onCancel(final UsbDevice device) {
            saveStringToFile(getCurrentFormattedTime() + "|onCancel----------------\n");
            Log.e(TAG, "onCancel:");
        }
    };

    public void handleOpen(USBMonitor.UsbControlBlock ctrlBlock) {
        //使用UVCCamera库 打开。
        mUVCCamera = new UVCCamera(0);
        mUVCCamera.open(ctrlBlock);
        saveStringToFile(getCurrentFormattedTime() + "|handleOpen----------------\n");
    }

    /**
     * A destroy failure is only logged. The field is cleared either way, so a second call finds
     * null and does nothing.
     */
    private synchronized void releaseCamera() {
        Log.e(TAG, "releaseCamera:");
        if (mUVCCamera != null) {
            try {
                mUVCCamera.destroy();
            } catch (final Exception e2) {
                Log.e(TAG, e2.toString());
            }
            mUVCCamera = null;
        }
    }

    //写入文档日志
    private void saveStringToFile(String content) {
        // 获取 APP 的数据目录
        File dir = getExternalFilesDir(null);

        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // entry is only logged and then dropped.
        if (dir != null) {
            File file = new File(dir, "hardWareInfo.txt");
            // Each call opens in append mode, so entries pile up across runs. getBytes uses the
            // platform default charset, and callers on different threads write without a lock.
            try (FileOutputStream fos = new FileOutputStream(file, true)) { // 追加模式
                fos.write(content.getBytes());
                fos.flush();
                Log.e(TAG, "saveStringToFile Success!");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
        } else {
            Log.e(TAG, "file is NUll");
        }
    }

    //获取当前时间
    private String getCurrentFormattedTime() {
        // A new formatter on each call means the threads that log share no SimpleDateFormat
        // instance. The pattern uses 24-hour time in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date currentTime = new Date();
        return sdf.format(currentTime);
    }

    public void handleStartPreview(final Object surface) {
        //相机未打开则直接返回
        Log.e(TAG, "handleStartPreview:mUVCCamera" + mUVCCamera + " mIsPreviewing:");
        // Returns with no preview when the camera was released or never opened.
        if (mUVCCamera == null) return;
        //两种格式的相机，不同的设置
        //设置相机预览宽高
        Log.e(TAG, "handleStartPreview2 ");
        try {
            // The first attempt passes 2 as the last argument. If the camera rejects that with
            // IllegalArgumentException, the same size is tried with 0; if that also fails, the
            // method returns before any display is set.
            mUVCCamera.setPreviewSize(mWidth, mHeight, 1, 121,
                    0, 1.0f, 2);
            Log.e(TAG, "handleStartPreview3" + " mWidth: " + mWidth + "mHeight:" + mHeight);
        } catch (final IllegalArgumentException e) {
            try {
                mUVCCamera.setPreviewSize(mWidth, mHeight, 1, 121,
                        0, 1.0f, 0);
                Log.e(TAG, "handleStartPreview4");
            } catch (final IllegalArgumentException e1) {
                Log.e(TAG, e1.toString());
                return;
            }
        }
        // Only the matching type is used, and startPreview in this class always passes a Surface.
        if (surface instanceof SurfaceHolder) {
            Log.e(TAG, "SurfaceHolder:");
            mUVCCamera.setPreviewDisplay((SurfaceHolder) surface);
        }
        if (surface instanceof Surface) {
            Log.e(TAG, "Surface:");
            mUVCCamera.setPreviewDisplay((Surface) surface);
        }
        if (surface instanceof SurfaceTexture) {
            Log.e(TAG, "SurfaceTexture:");
            mUVCCamera.setPreviewTexture((SurfaceTexture) surface);
        }
        Log.e(TAG, "handleStartPreview: startPreview1");
        // mIFrameCallback, set right after, is the only path by which status values reach this
        // class.
        mUVCCamera.startPreview();
        saveStringToFile(getCurrentFormattedTime() + "|handleStartPreview----------------\n");
        mUVCCamera.setFrameCallback(mIFrameCallback, 1);
        mUVCCamera.startCapture();
    }

    /**
     * Little-endian, so b[0] is the low byte. Bytes {0x2A, 0x00, 0x00, 0x00} give 42, and fewer
     * than four bytes throws ArrayIndexOutOfBoundsException.
     */
    public static int byteArrayToInt(byte[] b) {
        return b[0] & 0xFF |
                (b[1] & 0xFF) << 8 |
                (b[2] & 0xFF) << 16 |
                (b[3] & 0xFF) << 24;
    }

    private final IFrameCallback mIFrameCallback = new IFrameCallback() {
        @Override
        public void onFrame(final ByteBuffer frame) {
            // Copies capacity() bytes from the buffer's current position into FrameData, which
            // holds 1310720 bytes. This runs outside the try, so a larger or short frame throws
            // out of onFrame rather than being logged.
            frame.get(FrameData, 0, frame.capacity());
            try {
                // The status block is the 128 bytes from offset 394368 of the frame. The offsets
                // below are positions within this block.
                tempPara = subByte(FrameData, 394368, 128);
                // Byte 55 is the state flag, and the other fields are read only when it equals 1.
                byte[] byteState = subByte(tempPara, 55, 1);
                useState = byteState[0];
                if (useState == 1) {
                    byte[] upgrateState = subByte(tempPara, 6, 1);
                    upState = upgrateState[0];
                    // Bytes 7 to 14 hold the version text, decoded with the default charset and
                    // cut down to its digits. For example, "V1.03.06" becomes "10306" and
                    // firmwareNo becomes 10306; text with no digits gives 0.
                    byte[] buff1 = subByte(tempPara, 7, 8);
                    drVersion = new String(buff1);
                    Log.e(TAG, "drVersion -> " + drVersion);
                    firmwareNo = getDrVersion(removeGarbledCharacters(drVersion));
                    Log.e(TAG, "firmwareNo -> " + firmwareNo);
                    // Serial, name and part number come from bytes 23-29, 30-34 and 39-46 as raw
                    // text, and none of them is trimmed here.
                    byte[] buff2 = subByte(tempPara, 23, 7);
                    drSN = new String(buff2);
                    byte[] buff3 = subByte(tempPara, 30, 5);
                    drName = new String(buff3);
                    byte[] buff4 = subByte(tempPara, 39, 8);
                    drPn = new String(buff4);
                    // Bytes 56 to 59 are read as a little-endian int.
                    byte[] buff5 = subByte(tempPara, 56, 4);
                    battery = byteArrayToInt(buff5);
                    Log.e(TAG, "battery -> " + battery);
                    // Runs once per attach: firstCome is cleared here and set again only on
                    // detach.
                    if (firstCome) {
                        firstCome = false;
                        // firstCome is already false at this point, so the eight-second check in
                        // startPreview will not report a failure.
                        mDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVersion.setText("当前固件版本：V" + firmwareNo);
                            }
                        });
                        saveStringToFile(getCurrentFormattedTime() + "|当前固件版本：V----------------" + firmwareNo + "\n");
                        //判断是否已经打上补丁，没有补丁打补丁
                        if ("R1Plu".contains(drName)) {
                            if (firmwareNo <= 10306) {
                                fixbugMode = 1;
                            }
                        } else {
                            if (firmwareNo <= 10305) {
                                fixbugMode = 1;
                            }
                        }
                        //判断版本号是否需要升级
                        stringRequestWithGet();
                    }
                    /**
                     * 固件升级状态
                     * 0x00 -固件检测完成，设备重启升级中
                     * 0x01 -正常状态
                     * 0x02 -固件不存在
                     * 0x03 -解压失败
                     * 0x04 -校验失败
                     * 0x05 -电量低
                     */
                    Log.e(TAG, "固件升级状态：" + upState);
                    // isShow gates the report. The first frame with a state other than 1 clears it
                    // and sets showUpdatingInfo, and later frames add no dialog until a lifecycle
                    // method, disconnect or detach sets isShow again.
                    if (upState != 0x01 && isShow) {
                        isShow = false;
                        showUpdatingInfo = true;
                    }
                    // isUpdating is set when state 0 is reported. A later frame whose version
                    // equals the server's latestNo then shows the completion toast once.
                    if (isUpdating && firmwareNo == lineNo) {
                        isUpdating = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SeekActivity.this, "固件升级完成", Toast.LENGTH_LONG).show();
                            }
                        });
                        saveStringToFile(getCurrentFormattedTime() + "|固件升级完成----------------\n");
                    }
                    if (showUpdatingInfo) {
                        showUpdatingInfo = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String msg = "";
                                // upState is read on the main thread when this runnable runs, so
                                // it holds whatever the latest parsed frame stored. A state with
                                // no case, such as 1, leaves msg empty.
                                switch (upState) {
                                    case 0x00:
                                        isShowUpdate = false;
                                        isUpdating = true;
                                        msg = "固件检测完成，设备重启升级中，请关注设备端情况";
                                        // With fixbugMode 1, goUpdateInitR1 and then
                                        // goExecuteCmdR1 must each return 0 before setZoom(34817)
                                        // is sent one second later. Without fixbugMode, the same
                                        // setZoom call is made at once.
                                        if (fixbugMode == 1) {
                                            Log.e(TAG, "---------------修复补丁传输完成---------------");
                                            int e1 = mUVCCamera.goUpdateInitR1();
                                            Log.e(TAG, "-------------ui-----------:" + e1);
                                            if (0 == e1) {
                                                int e2 = mUVCCamera.goExecuteCmdR1();
                                                Log.e(TAG, "-------------ex-----------:" + e2);
                                                if (0 == e2) {
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mUVCCamera.setZoom(34817);
                                                            saveStringToFile(getCurrentFormattedTime() + "|补丁升级，设备重启升级中----------------\n");
                                                        }
                                                    }, 1000);
                                                } else {
                                                    saveStringToFile(getCurrentFormattedTime()+"|补丁升级，goExecuteCmd发送命令失败----------------\n");
                                                    msg = "发送命令失败，升级失败";
                                                }
                                            } else {
                                                saveStringToFile(getCurrentFormattedTime()+"|补丁升级，goUpdateInit初始化失败----------------\n");
                                                msg = "命令初始化失败，升级失败";
                                            }
                                        } else {
                                            mUVCCamera.setZoom(34817);
                                        }
                                        saveStringToFile(getCurrentFormattedTime() + "|固件检测完成，设备重启升级中，请关注设备端情况----------------\n");
                                        break;
                                    case 0x02:
                                        msg = "固件升级包不存在";
                                        saveStringToFile(getCurrentFormattedTime() + "|固件升级包不存在----------------\n");
                                        break;
                                    case 0x03:
                                        msg = "固件升级包解压失败";
                                        saveStringToFile(getCurrentFormattedTime() + "|固件升级包解压失败----------------\n");
                                        break;
                                    case 0x04:
                                        msg = "固件校验失败";
                                        saveStringToFile(getCurrentFormattedTime() + "|固件校验失败----------------\n");
                                        break;
                                    case 0x05:
                                        msg = "设备端电量低，请将设备充完电再次升级";
                                        saveStringToFile(getCurrentFormattedTime() + "|设备端电量低----------------\n");
                                        break;
                                }
                                // msg is reassigned above, so this final copy is what the inner
                                // runnable captures.
                                String finalMsg = msg;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Closes the transfer progress dialog from
                                        // saveSDFileToUsb, if one was shown.
                                        if (updateDialog != null) {
                                            updateDialog.dismiss();
                                        }
                                        // With state 0 the message stands alone, even when
                                        // goUpdateInitR1 or goExecuteCmdR1 failed and replaced it.
                                        // Any other state adds the request to restart the device
                                        // and upgrade again.
                                        if (upState == 0) {
                                            showUpdateMsg(finalMsg);
                                        } else {
                                            showUpdateMsg(finalMsg + "，请重启设备，重新升级");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any parsing failure, such as an offset outside the copied arrays, is logged and
                // the frame is skipped.
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
        }
    };

    private AlertDialog updateAlertDialog;

    /**
     * Every call builds and shows a new dialog and keeps it in updateAlertDialog. An earlier one
     * stays open unless something dismisses it.
     */
    private AlertDialog showUpdateMsg(String msg) {
        updateAlertDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.dig_sure), null)
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create();
        updateAlertDialog.setCancelable(true);
        // The positive button's listener is set in the show listener because getButton returns
        // null until the dialog is shown.
        updateAlertDialog.setOnShowListener(dialog -> updateAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> updateAlertDialog.dismiss()));
        updateAlertDialog.show();
        return updateAlertDialog;
    }

    //去掉乱码
    private String removeGarbledCharacters(String input) {
        // Null passes through. Otherwise only ASCII digits survive, since the second pass drops
        // the letters, spaces and non-ASCII numerals that the first pass keeps; "V1.03.06" becomes
        // "10306".
        if (input == null) {
            return null;
        }
        // 先去除非字母数字字符，再只保留数字
        String cleaned = input.replaceAll("[^\\p{L}\\p{N}\\s]", "");
        cleaned = cleaned.replaceAll("[^0-9]", "");
        return cleaned;
    }

    /**
     * Copies the bundled package from assets to the app's external files folder, once only. It
     * shows toasts, so it must run on the main thread.
     */
    private void copyFileFromAssetsToFilesDir() {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;

        try {
            // 从 assets 中读取文件
            in = assetManager.open("Rover-R1_zalrania_1.01.09.tar");

            // 获取应用的外部 files 目录路径
            File outFile = new File(getExternalFilesDir(null), "Rover-R1_zalrania_1.01.09.tar");

            // 如果文件已经存在则不再复制
            if (outFile.exists()) {
                // This early return still runs the finally block, which closes the asset stream.
                return;
            }

            // 创建目标文件
            outFile.createNewFile();
            out = new FileOutputStream(outFile);

            // 写入文件到 files 目录
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }

            out.flush(); // 显式刷新
            in.close();
            out.close();

            Toast.makeText(this, "复制文件成功", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "文件复制失败", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the loading dialog that onFrame dismisses, starts the preview and arms an
     * eight-second check on the main handler.
     */
    private void startPreview() {
        Log.e(TAG, "startPreview: getSurfaceTexture");
        mDialog = DialogUtils.createLoadingDialog(SeekActivity.this, getResources().getString(R.string.loading));
        // A new Surface wraps the view's SurfaceTexture on each call, so handleStartPreview takes
        // its Surface branch.
        handleStartPreview(new Surface(mUVCCameraView.getSurfaceTexture()));
        //判断相机未打开
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If firstCome is still true after eight seconds, no status frame with state 1
                // arrived. The loading dialog is then closed and the user is told to replug the
                // cable.
                if (firstCome) {
                    mDialog.dismiss();
                    showUpdateMsg("打开失败，请拔出USB线，重新插入升级");
                    saveStringToFile(getCurrentFormattedTime() + "|打开失败----------------\n");
                }
            }
        }, 8000);
    }

    /**
     * Copies length bytes from offset off into a new array; off + length beyond b throws
     * IndexOutOfBoundsException. For example, subByte(tempPara, 56, 4) copies bytes 56 to 59.
     */
    public byte[] subByte(byte[] b, int off, int length) {
        byte[] b1 = new byte[length];
        System.arraycopy(b, off, b1, 0, length);
        return b1;
    }

    /**
     * Any parse failure yields 0, for example an empty string or a digit string above 2147483647
     * such as "3000000000". The server reply handler then treats a 0 as already up to date.
     */
    private int getDrVersion(String version) {
        int no;
        try {
            no = Integer.parseInt(version);
        } catch (Exception e) {
            e.printStackTrace();
            no = 0;
        }
        return no;
    }

    private byte[] tempPara = null;
    private String drSN = null;
    private String drName = null;
    private String drPn = null;
    private String drVersion;
    private int firmwareNo = 0;
    /**
     * latestNo from the server reply; 0 until one has been parsed.
     */
    private int lineNo = 0;
    /**
     * 0 until the first status frame, which the low-battery check in onClick treats as unknown.
     */
    private int battery = 0;
    private int useState = 0;
    /**
     * firstCome stays true until a status frame with state 1 is parsed, and it is set back to
     * true on detach.
     */
    private boolean firstCome = true;
    /**
     * -1 until the first status frame is parsed; after that it takes the values listed in onFrame.
     */
    private int upState = -1;  //固件升级状态
    private boolean showUpdatingInfo = false;
    /**
     * While true, the next upgrade state other than 1 raises a dialog; onFrame clears it after one
     * report.
     */
    private boolean isShow = true;
    private boolean isUpdating = false;
    private boolean isShowUpdate = false;
    private int mWidth = 512;
    private int mHeight = 388;
    /**
     * Destination for each frame copy; a frame's capacity must not exceed its 1310720 bytes.
     */
    private byte[] FrameData = new byte[1310720];
    private Dialog mDialog;
    /**
     * Created while the activity is constructed on the main thread, so everything posted to it
     * runs on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * One queue serves every query of this screen, and onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Despite the name, this sends a POST whose JSON body carries drName, the trimmed drPn and
     * firmwareNo. The reply sets downLoadURL, lineNo and md5, then updates the preview button.
     */
    public void stringRequestWithGet() {
        //POST 请求固件升级信息
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceName", drName);
            jsonObject.put("devicePn", drPn.trim());
            jsonObject.put("deviceNo", firmwareNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", jsonObject.toString());
        // Volley delivers both listeners on the main thread, so the runOnUiThread calls below run
        // at once.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://update-server.example/Rover_update_new.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("MainActivity: ", "response -> " + response.toString());
                try {
                    // If a key is missing, the rest of this block is skipped and the fields keep
                    // their earlier values. With lineNo still 0, any firmwareNo counts as up to
                    // date below.
                    downLoadURL = response.getString("downloadUrl");
                    lineNo = response.getInt("latestNo");
                    md5 = response.getString("md5");
                    Log.e(TAG, "lineNo：" + lineNo + "，downLoadURL：" + downLoadURL + "，md5：" + md5);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onResponse: " + e.getMessage());
                }
                saveStringToFile(getCurrentFormattedTime() + "|onResponse----------------" + response.toString() + "\n");
                Log.e(TAG, "lineNo -> " + lineNo + ",firmwareNo:" + firmwareNo);
                // For example, firmwareNo 10306 with latestNo 10401 takes the upgrade branch.
                // latestNo 10306, or an unreadable firmwareNo of 0, takes this one.
                if (firmwareNo == 0 || firmwareNo >= lineNo) {
                    //已是最新版
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPreview.setText("已是最新版本");
                            mPreview.setTextColor(Color.BLACK);
                            mPreview.setClickable(false);
                            saveStringToFile(getCurrentFormattedTime() + "|已是最新版本----------------lineNo -> " + lineNo + ",firmwareNo:" + firmwareNo + "\n");
                            // A package downloaded earlier is deleted once the device is known to
                            // be current.
                            if (apkFile != null && apkFile.exists()) {
                                apkFile.delete();
                                saveStringToFile(getCurrentFormattedTime() + "|本地固件文件删除----------------\n");
                            }
                        }
                    });
                    //如果已是最新版，不需要点击更新，主动调起对话框
                    isShowUpdate = false;
                    // Dismisses the previous message dialog so that repeat replies do not stack
                    // up-to-date dialogs.
                    if (updateAlertDialog != null) {
                        updateAlertDialog.dismiss();
                    }
                    showUpdateMsg("已是最新版本固件");
                } else {
                    isShowUpdate = true;
                    // The local file is named after the last path segment of the download address,
                    // with "inreii" replaced by "zalrania". So dir/pkg_inreii.tar is stored as
                    // pkg_zalrania.tar.
                    int index = downLoadURL.lastIndexOf("/");
                    String apkName = downLoadURL.substring(index + 1);
                    if (apkName.contains("inreii")){
                        apkName = apkName.replace("inreii", "zalrania");
                    }
                    // apkFile is set only here, which is what lets the preview button move on to
                    // showDownLoad.
                    apkFile = new File(getExternalFilesDir(null), apkName);
                    mPreview.setText("固件升级=>V" + lineNo);
                    // Opaque red label showing the target version, for example V10401.
                    mPreview.setTextColor(0xFFFF0202);
                    mPreview.setClickable(true);
                    saveStringToFile(getCurrentFormattedTime() + "|升级信息----------------downLoadURL -> " + downLoadURL + ",apkFile:" + apkFile.toString() + "\n");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are only logged. The button keeps its current label,
                // and apkFile keeps any earlier value.
                Log.e("MainActivity: ", error.getMessage(), error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //设置请求头
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Content-Type", "application/json"); // 设置请求头为 application/json
                return headerMap;
            }
        };

        // add it to the RequestQueue
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * The local mDialog hides the field of the same name, so the loading dialog held in the field
     * is not touched here.
     */
    private AlertDialog showDownLoad() {
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.suredownload))
                .setPositiveButton(getResources().getString(R.string.todownload), null)
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create();
        mDialog.setCancelable(true);
        mDialog.setOnShowListener(dialog -> mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // While the device reports state 5 (low battery), the click is refused and the dialog
            // stays open.
            if (upState == 0x05) {
                Toast.makeText(this, "设备电量低，不允许升级", Toast.LENGTH_LONG).show();
                return;
            }
            mDialog.dismiss();
            if (apkFile == null) {
                Toast.makeText(this, "请连接网络，获取最新版固件", Toast.LENGTH_LONG).show();
                return;
            }
            // dialog1 is shared with the download thread, which raises its progress and closes it.
            dialog1 = new ProgressDialog(SeekActivity.this);
            dialog1.setTitle(getResources().getString(R.string.suredownloadgj));
            dialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.show();
            // An existing file whose MD5 matches skips the download. contentEquals is
            // case-sensitive against the lowercase hex from getFileMD5, so an uppercase server
            // value downloads again; the check after download ignores case.
            if (apkFile.exists()) {
                if (md5.contentEquals(getFileMD5(apkFile))) {
                    dialog1.dismiss();
                    showCertainUpdate();
                    return;
                }
            }
            // 开启线程，进行文件下载
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(downLoadURL);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // Five-second connect and ten-second read timeouts; either one lands in
                        // the catch below.
                        conn.setConnectTimeout(5 * 1000);
                        conn.setReadTimeout(10 * 1000);
                        conn.connect();

                        int respondeCode = conn.getResponseCode();
                        // Only a 200 reply writes the file. Any other code skips writing but still
                        // reaches the MD5 check, which then hashes whatever file already exists or
                        // gets null.
                        if (respondeCode == HttpURLConnection.HTTP_OK) {
                            // getContentLength is -1 when the server gives no length.
                            dialog1.setMax(conn.getContentLength());
                            try (InputStream is = conn.getInputStream();
                                 FileOutputStream fos = new FileOutputStream(apkFile)) {
                                int len;
                                byte[] buffer = new byte[1024];
                                while ((len = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                    dialog1.incrementProgressBy(len);
                                }
                            }
                        }
                        conn.disconnect();
                        // Hashing runs on this worker thread, and only the result is handed to the
                        // main thread.
                        final boolean md5Matches = md5 != null && md5.equalsIgnoreCase(getFileMD5(apkFile));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // dialog is the show listener's argument, the confirmation dialog
                                // already dismissed above.
                                dialog.dismiss();
                                dialog1.dismiss();
                                int index = downLoadURL.lastIndexOf("/");
                                // fileName is the name from the URL, before the renaming applied
                                // to apkFile.
                                fileName = downLoadURL.substring(index + 1);
                                saveStringToFile(getCurrentFormattedTime() + "|下载完成----------------fileName -> " + fileName + "\n");
                                // On a mismatch the file is deleted, so the next attempt downloads
                                // again instead of reusing it.
                                if (!md5Matches) {
                                    if (apkFile.exists()) {
                                        apkFile.delete();
                                    }
                                    saveStringToFile(getCurrentFormattedTime() + "|固件校验失败----------------fileName -> " + fileName + "\n");
                                    showUpdateMsg("固件校验失败，请重新下载");
                                    return;
                                }
                                showCertainUpdate();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed connection or read closes the progress dialog and says so.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog1.dismiss();
                                showUpdateMsg("固件下载失败，请重新下载");
                            }
                        });
                    }
                }
            }).start();
        }));
        mDialog.show();
        return mDialog;
    }

    /**
     * Downloads a fixed package into apkFile1 and overwrites downLoadURL along the way. It needs
     * dialog1 to exist already, and it makes no MD5 check before showCertainUpdate.
     */
    private void showFixDownLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downLoadURL = "https://firmware-storage.example/Rover-R1/rover_upgrade.zip";
                    int index = downLoadURL.lastIndexOf("/");
                    String apkName = downLoadURL.substring(index + 1);
                    apkFile1 = new File(getExternalFilesDir(null), apkName);
                    URL url = new URL(downLoadURL);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    conn.connect();

                    int respondeCode = conn.getResponseCode();
                    if (respondeCode == HttpURLConnection.HTTP_OK) {
                        dialog1.setMax(conn.getContentLength());
                        try (InputStream is = conn.getInputStream();
                             FileOutputStream fos = new FileOutputStream(apkFile1)) {
                            int len;
                            byte[] buffer = new byte[1024];
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                dialog1.incrementProgressBy(len);
                            }
                        }
                    }
                    conn.disconnect();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog1.dismiss();
                            Log.e(TAG, "---------------修复补丁下载完成---------------");
                            int index = downLoadURL.lastIndexOf("/");
                            fileName = downLoadURL.substring(index + 1);
                            saveStringToFile(getCurrentFormattedTime() + "|下载完成----------------fileName -> " + fileName + "\n");
                            showCertainUpdate();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog1.dismiss();
                            showUpdateMsg("固件下载失败，请重新下载");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Asks for confirmation, and only the positive button touches USB storage.
     */
    private void showCertainUpdate(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("固件升级");
        dialog.setMessage("确定固件升级？升级过程中请勿退出软件或拔掉USB连接！！！");
        dialog.setPositiveButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The drives of an earlier confirmation are released before they are listed
                    // again.
                    if (storageDevices != null) {
                        for (UsbMassStorageDevice earlier : storageDevices) {
                            earlier.close();
                        }
                    }
                    storageDevices = UsbMassStorageDevice.getMassStorageDevices(SeekActivity.this);
                    // Only the first mass-storage device is used. With none attached, the index
                    // throws, as readDevice does for a drive it cannot read, and the catch shows
                    // the "not loaded" toast.
                    UsbMassStorageDevice device = storageDevices[0];
                    readDevice(device);
                    saveStringToFile(getCurrentFormattedTime() + "|USB存储传输----------------\n");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SeekActivity.this, "U盘未加载！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The negative button has no action of its own; AlertDialog buttons dismiss the dialog
        // themselves.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭提示框
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Progress dialog of the current download, created in showDownLoad.
     */
    ProgressDialog dialog1 = null;
    private String downLoadURL = "";
    private String md5;
    private String fileName = "";
    /**
     * Local package file. It is non-null only after a server reply offered a newer version, and it
     * is the file readDevice copies to the drive.
     */
    private File apkFile = null;
    private File apkFile1 = null;
    /**
     * onFrame sets this to 1 for versions at or below the per-name bounds; nothing in this class
     * sets it to any other value.
     */
    private int fixbugMode = 0;

    /**
     * Big-endian, so the first byte goes highest: {0x00, 0x00, 0x01, 0x02} gives 258. A single
     * byte {0x01} gives 16777216 because it is shifted by 24.
     */
    public static int toInt(byte[] bRefArr) {
        int iOutcome = 0;
        byte bLoop;
        for (int i = 0; i < bRefArr.length; i++) {
            bLoop = bRefArr[i];
            iOutcome += (bLoop & 0xFF) << (8 * (3 - i));
        }
        return iOutcome;
    }

    /**
     * Held as a single Thread field, so it can be started once per activity; a second start throws
     * IllegalThreadStateException.
     */
    Thread backgroundThread = new Thread(new Runnable() {
        public void run() {
            saveStringToFile(getCurrentFormattedTime() + "|固件写入--------------------");
            storageDevices = UsbMassStorageDevice.getMassStorageDevices(SeekActivity.this);
            UsbMassStorageDevice device = storageDevices[0];
            UsbFile[] files = new UsbFile[1];
            readDevice(device);
            // readDevice has already started a copy of apkFile into the root, and this call starts
            // another copy of the same file.
            files[0] = currentFs.getRootDirectory();
            Log.e(TAG, "getRootDirectory------------------------1");
            saveSDFileToUsb(apkFile, files[0]);
        }
    });

    /**
     * Transfer progress dialog, assigned on the main thread by saveSDFileToUsb and dismissed when
     * onFrame reports a state.
     */
    ProgressDialog updateDialog;

    ExecutorService executorService = Executors.newFixedThreadPool(2);


    /**
     * Runs the camera-side transfer as goUpdateInitR1, goUpdateReadyTransfer and goUpdateTransfer,
     * stopping at the first call that returns non-zero. isUpdate turns on runnableCurrentProgress
     * polling meanwhile. On success, setZoom(34816) follows one second later; each failure stops
     * the poll and toasts the stage and its code.
     */
    Runnable taskUpdate = new Runnable() { // 任务
        @Override
        public void run() {
            saveStringToFile(getCurrentFormattedTime() + "|固件写入--------------------");
            isUpdate = true;
            int e1 = mUVCCamera.goUpdateInitR1();
            if (0 == e1) {
                int e2 = mUVCCamera.goUpdateReadyTransfer();
                if (0 == e2) {
                    int e3 = mUVCCamera.goUpdateTransfer();
                    if (0 == e3) {
                        firmwareWritten = 1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isUpdate = false;
                                handler.removeCallbacks(runnableCurrentProgress);
                                updateDialog.setMessage("传输完成！固件检查中...");
                                saveStringToFile(getCurrentFormattedTime() + "|传输完成----------------\n");
                            }
                        });
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mUVCCamera.setZoom(34816);
                            }
                        }, 1000);
                    } else {
                        isUpdate = false;
                        handler.removeCallbacks(runnableCurrentProgress);
                        runOnUiThread(() -> {
                            updateDialog.dismiss();
                            Toast.makeText(SeekActivity.this, "goUpdateTransfer阶段返回异常2====" + e3, Toast.LENGTH_LONG).show();
                        });

                    }
                } else {
                    runOnUiThread(() -> {
                        isUpdate = false;
                        handler.removeCallbacks(runnableCurrentProgress);
                        updateDialog.dismiss();
                        Toast.makeText(SeekActivity.this, "goUpdateReadyTransfer阶段返回异常3====" + e2, Toast.LENGTH_LONG).show();
                    });
                }
            } else {
                // Unlike the later failures, this branch leaves updateDialog open.
                runOnUiThread(() -> {
                    isUpdate = false;
                    handler.removeCallbacks(runnableCurrentProgress);
                    Toast.makeText(SeekActivity.this, "goUpdateInit阶段返回异常4====" + e1, Toast.LENGTH_LONG).show();
                });
            }
        }
    };

    /**
     * Same three steps as taskUpdate, but it never removes runnableCurrentProgress, and as a
     * Thread field it can be started only once.
     */
    Thread backgroundThread1 = new Thread(new Runnable() {
        public void run() {
            isUpdate = true;
            saveStringToFile(getCurrentFormattedTime() + "|固件写入--------------------");
            int e1 = mUVCCamera.goUpdateInitR1();
            if (0 == e1) {
                int e2 = mUVCCamera.goUpdateReadyTransfer();
                if (0 == e2) {
                    int e3 = mUVCCamera.goUpdateTransfer();
                    if (0 == e3) {
                        isUpdate = false;
                        firmwareWritten = 1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDialog.setMessage("传输完成！固件检查中...");
                                saveStringToFile(getCurrentFormattedTime() + "|传输完成----------------\n");
                            }
                        });
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mUVCCamera.setZoom(34816);
                            }
                        }, 1000);
                    } else {
                        isUpdate = false;
                        runOnUiThread(() -> {
                            updateDialog.dismiss();
                            Toast.makeText(SeekActivity.this, "goUpdateTransfer阶段返回异常2====" + e3, Toast.LENGTH_LONG).show();
                        });

                    }
                } else {
                    isUpdate = false;
                    runOnUiThread(() -> {
                        updateDialog.dismiss();
                        Toast.makeText(SeekActivity.this, "goUpdateReadyTransfer阶段返回异常3====" + e2, Toast.LENGTH_LONG).show();
                    });
                }
            } else {
                isUpdate = false;
                runOnUiThread(() -> Toast.makeText(SeekActivity.this, "goUpdateInit阶段返回异常4====" + e1, Toast.LENGTH_LONG).show());
            }

        }
    });

    /**
     * Written by worker threads and read by runnableCurrentProgress on the main thread.
     */
    private boolean isUpdate = false;
    /**
     * Set to 1 after a camera-side transfer returns 0 at every step.
     */
    int firmwareWritten = 0;
    /**
     * Re-posts itself every 500 ms whether or not isUpdate is set, so it keeps running until it is
     * removed from handler or onDestroy clears the queue. It queries the camera only while
     * isUpdate is true.
     */
    private Runnable runnableCurrentProgress = new Runnable() {
        public void run() {
            if (isUpdate) {
                int total = mUVCCamera.goGetTotalNumberOfPackages();
                int current = mUVCCamera.goGetCurrentNumberOfPackages();
                // Integer percent, so 37 of 120 packages gives 3700 / 120 = 30. A total of 0
                // throws ArithmeticException.
                int progress = (current * 100) / total;
                Log.e(TAG, "runnableCurrentProgress------------------------：" + total + "，current：" + current);
                // Already on the main thread through handler, so this runs at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDialog.setMessage("固件传输中，传输进度：" + progress + "%");
                    }
                });
            }
            // 每隔500毫秒执行一次
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Replaces any file of the same name in folder with file, copying in 8 KB chunks on a new
     * thread while updateDialog shows the percentage. When the copy reaches 100%, the message
     * changes and setZoom(34816) is sent one second later.
     */
    public boolean saveSDFileToUsb(final File file, UsbFile folder) {
        final boolean[] isUpSuccess = new boolean[1];
        try {
            UsbFile[] fs = folder.listFiles();
            boolean isCreate = false;
            UsbFile newFile = null;
            for (UsbFile f : fs
            ) {
                // With duplicate names, the last match is the one deleted.
                if (f.getName().equals(file.getName())) {
                    isCreate = true;
                    newFile = f;
                }
            }
            if (isCreate) {
                newFile.delete();
            }
            // Called from the main thread, this runs at once. From another thread it is posted,
            // and the copy thread's later posts queue behind it, so updateDialog is set before
            // they use it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDialog = ProgressDialog.show(SeekActivity.this, "传输固件", "固件传输中...");
                }
            });
            newFile = folder.createFile(file.getName());
            final FileInputStream fis = new FileInputStream(file);
            // available() on a local file gives its remaining length, which serves as the size for
            // the percentage.
            int size = fis.available();
            final UsbFileOutputStream uos = new UsbFileOutputStream(newFile);
            final long[] readCount = new long[1];
            final byte[] buffer = new byte[8192];
            final long[] written = {0};
            // The lock covers only starting the thread; the copy itself runs outside it.
            synchronized (this) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try (fis; uos) {
                            while ((readCount[0] = fis.read(buffer)) != -1) {
                                uos.write(buffer, 0, (int) readCount[0]);
                                written[0] += readCount[0];
                                // For a 1,000,000-byte file, 122 full chunks give 999,424 bytes
                                // and 99%; the last 576 bytes make 100, the only value that
                                // reaches the branch below. An empty file never enters the loop,
                                // so its zero size is never divided by.
                                int progress = (int) (written[0] * 100 / size);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateDialog.setMessage("固件传输中，进度：" + progress + "%");
                                    }
                                });
                                Log.e(TAG, "-------Progress : " + progress);
                                if (progress == 100) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateDialog.setMessage("传输完成！固件检查中...");
                                            saveStringToFile(getCurrentFormattedTime() + "|传输完成----------------percent -> " + progress + "\n");
                                        }
                                    });
                                    //延时1秒发送命令
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mUVCCamera.setZoom(34816);
                                        }
                                    }, 1000);
                                }
                            }
                            uos.flush();
                            isUpSuccess[0] = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isUpSuccess[0] = false;
        }
        // This returns without waiting for the copy thread. That thread sets the flag only after
        // writing and flushing the whole file, and the flag is false whenever the setup steps
        // throw. Both streams are closed when the copy ends, whether or not it fails.
        return isUpSuccess[0];
    }

    /**
     * Same steps as saveSDFileToUsb. It returns without waiting for the copy thread, and the
     * result is false unless that thread has already finished the whole file.
     */
    public boolean saveFixSDFileToUsb(final File file, UsbFile folder) {
        final boolean[] isUpSuccess = new boolean[1];
        try {
            UsbFile[] fs = folder.listFiles();
            boolean isCreate = false;
            UsbFile newFile = null;
            for (UsbFile f : fs
            ) {
                if (f.getName().equals(file.getName())) {
                    isCreate = true;
                    newFile = f;
                }
            }
            if (isCreate) {
                newFile.delete();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDialog = ProgressDialog.show(SeekActivity.this, "传输固件", "固件传输中...");
                }
            });
            newFile = folder.createFile(file.getName());
            final FileInputStream fis = new FileInputStream(file);
            int size = fis.available();
            final UsbFileOutputStream uos = new UsbFileOutputStream(newFile);
            final long[] readCount = new long[1];
            final byte[] buffer = new byte[8192];
            final long[] written = {0};
            synchronized (this) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try (fis; uos) {
                            while ((readCount[0] = fis.read(buffer)) != -1) {
                                uos.write(buffer, 0, (int) readCount[0]);
                                written[0] += readCount[0];
                                int progress = (int) (written[0] * 100 / size);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateDialog.setMessage("固件传输中，进度：" + progress + "%");
                                    }
                                });
                                Log.e(TAG, "-------Progress : " + progress);
                                if (progress == 100) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateDialog.setMessage("传输完成！固件检查中...");
                                            saveStringToFile(getCurrentFormattedTime() + "|传输完成----------------percent -> " + progress + "\n");
                                        }
                                    });
                                    //延时1秒发送命令
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mUVCCamera.setZoom(34816);
                                        }
                                    }, 1000);
                                }
                            }
                            uos.flush();
                            isUpSuccess[0] = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isUpSuccess[0] = false;
        }
        return isUpSuccess[0];
    }

    /**
     * Root folder of the last drive read by readDevice.
     */
    UsbFile[] root;
    /**
     * Devices from the last listing; closed before each new listing and in onDestroy.
     */
    private UsbMassStorageDevice[] storageDevices;
    /**
     * File system of the first partition of the last drive read.
     */
    FileSystem currentFs;

    private void readDevice(UsbMassStorageDevice device) {
        try {
            // init, partition and file-system errors go to the caller. On any of them, currentFs
            // and root keep their earlier values.
            Log.e(TAG, "init------------------------1");
            // init must come before getPartitions.
            device.init();
            Log.e(TAG, "init------------------------2");
            // Only uses the first partition on the device
            Partition partition = device.getPartitions().get(0);
            Log.e(TAG, "init------------------------3");
            currentFs = partition.getFileSystem();
            Log.e(TAG, "init------------------------4");
            // The label is read but not kept.
            currentFs.getVolumeLabel(); // 获取设备的label
            Log.e("OTG", "容量: " + currentFs.getCapacity());
            Log.e("OTG", "已使用空间: " + currentFs.getOccupiedSpace());
            Log.e("OTG", "剩余空间: " + currentFs.getFreeSpace());
            Log.e("OTG", "block数目: " + currentFs.getChunkSize());
            saveStringToFile(getCurrentFormattedTime() + "|readDevice--------------------容量: " + currentFs.getCapacity() + "剩余空间: " + currentFs.getFreeSpace() + "\n");
            root = new UsbFile[1];
            root[0] = currentFs.getRootDirectory();
            // Starting the copy is the last step of reading the drive, so confirming an upgrade
            // both reads the drive and starts the transfer. The returned flag is ignored.
            saveSDFileToUsb(apkFile, root[0]);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the error in RuntimeException lets showCertainUpdate's catch show the
            // drive-not-loaded toast.
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes the file named delFile from folder (the last match if names repeat) and returns true
     * only when one was deleted. Both branches then request the camera permission again, and a
     * grant builds and registers a new USBMonitor.
     */
    public boolean deleteSDFileToUsb(String delFile, UsbFile folder) {
        boolean deleted = false;
        try {
            UsbFile[] fs = folder.listFiles();

            boolean isDelete = false;
            UsbFile delOldFile = null;
            for (UsbFile f : fs
            ) {
                if (f.getName().equals(delFile)) {
                    isDelete = true;
                    delOldFile = f;
                }
            }
            if (isDelete) {
                delOldFile.delete();
                deleted = true;
                saveStringToFile(getCurrentFormattedTime() + "|deleteSDFileToUsb--------------------" + delFile + "已存在，删除成功\n");
                Log.e(TAG, "deleteSDFileToUsb: " + delFile + "已存在，删除成功");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleted = false;
            saveStringToFile(getCurrentFormattedTime() + "|deleteSDFileToUsb-Exception--------------------" + e.toString() + "\n");
        }
        return deleted;
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex characters, or null when the path is not a
     * regular file or reading fails.
     */
    private String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            in = new FileInputStream(file);
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // %02x on a byte gives two digits even for negative values: -1 formats as ff, and
                // 10 as 0a.
                sb.append(String.format("%02x", aByte));
                //传字符串的格式使用。格式如下：%[argument_index$][flags][width]conversion
                //argument_index$为格式化参数的索引（索引值都是从 1 开始的）；
                //flags是格式化选项；width是格式化后字符串的最小长度；
                //conversion是格式化后指定参数的类型
            }
            Log.e(TAG, "MD53:" + sb.toString());
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
