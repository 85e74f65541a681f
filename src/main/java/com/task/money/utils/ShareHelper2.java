/*
 * Shares text, images and files with one fixed app through ACTION_SEND intents, from a single
 * instance bound to the latest Activity passed in. File paths become content URIs through
 * FileProvider on API 24 and later, and plain file URIs below that. saveBitmap can first write a
 * bitmap into the external cache for sharing. Each share method catches any failure, including a
 * missing target app, and shows a toast instead.
 */
package com.task.money.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class ShareHelper2 {
    /**
     * Process-wide instance that keeps a reference to whichever Activity was last bound.
     */
    private static ShareHelper2 instance;
    private Activity activity;
    /**
     * Every share intent is limited to this package, and nothing shown changes it.
     */
    private String packageName = "com.whatsapp";

    /**
     * A context that is not an Activity throws ClassCastException here.
     */
    private ShareHelper2(Context con) {
        activity = (Activity) con;
    }

    /**
     * The first context passed must be an Activity. Later calls passing an Activity rebind the
     * instance to it.
     */
    public static ShareHelper2 getInstance(Context con) {
        if (instance == null) {
            instance = new ShareHelper2(con);
        } else if (con instanceof Activity) {
            instance.activity = (Activity) con;
        }
        return instance;
    }

    private Uri toShareUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the app's package name plus ".fileprovider", which must match a
            // provider declared in the manifest. getUriForFile throws IllegalArgumentException for
            // files outside that provider's configured paths.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static String saveBitmap(Context con, Bitmap bitmap, String name) {
        try {
            // The file lands in <external cache>/Share/<name>. A null external cache dir throws,
            // which is caught and gives an empty string.
            String saveName = con.getExternalCacheDir().getAbsolutePath() + File.separator + "Share/" + name;
            File file = new File(saveName);
            // An existing file is kept as it is, so saving a new bitmap under a name already used
            // returns the old image's path.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                out.flush();
                out.close();
            }

            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /* 分享一张图片 */
    public void shareImage(File file) {
        try {
            Uri uri = null;
            // A null file still sends an ACTION_SEND to the target app, with no type and no
            // stream.
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".fileprovider",
                            file);

                } else {
                    uri = Uri.fromFile(file);
                }
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            if (file != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
            }
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception lands here, such as no activity matching the package or a URI error.
            Toast.makeText(activity, "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    // 只分享文字
    public void shareText(String msg) {
        // Null or empty text returns silently, with no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            intent.setType("text/plain");
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Please install WhatsApp first", Toast.LENGTH_SHORT).show();
        }
    }

    /* 分享一张图片,包含文字 */
    public void shareTextAndImage(String msg, File file) {
        try {
            Uri uri = null;
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".fileprovider",
                            file);

                } else {
                    uri = Uri.fromFile(file);
                }
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            if (file != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // With a file, the text goes as EXTRA_TEXT beside the stream under the combined
                // type; without a file it is a plain text share.
                intent.setType("image/*,text/plain");
            } else {
                intent.setType("text/plain");
            }
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplication(), "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /* 分享一张图片和一个文件,包含文字 */
    public void shareMultipleFiles(String msg, File imgFile, File videoFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        try {
            // This becomes ACTION_SEND_MULTIPLE with read permission granted only when both files
            // are given. Otherwise only the text is sent, with no type set.
            if (imgFile != null && videoFile != null) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");//此处可发送多种文件
                ArrayList<Uri> imageUris = new ArrayList<>();
                imageUris.add(toShareUri(videoFile)); //添加视频
                imageUris.add(toShareUri(imgFile));   //添加图片
                // After the reverse, the list holds the image first, then the video.
                Collections.reverse(imageUris);        //逆转集合
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);//设置Uris
            }
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplication(), "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }
}
