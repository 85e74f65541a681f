/*
 * Lets a WebView page open an image picker for a file input and hands the chosen images back to
 * it. onShowFileChooser keeps the page's callback and starts a multi-select gallery pick through
 * the activity given by setActivity. The activity's result must then be passed to
 * handleActivityResult, which turns it into a Uri array and answers the callback. The callback
 * sits in a field between these two calls, so a new request replaces any callback still stored.
 */
package com.brirorel.sdk.code;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ImageChooserChromeClient extends WebChromeClient {

    /**
     * Must be set before a chooser request; without it the request is answered with null.
     */
    private Activity activity;

    private ValueCallback filePathCallback;

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // Stored before the activity check; when no picker can be launched it is answered with
        // null at once.
        this.filePathCallback = filePathCallback;
        if (activity == null) {
            SdkLog.error("SpinWebView, openImageChooserActivity failed: No Activity");
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            int MuliSelectRequestCode = 10000002;
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(Intent.createChooser(pickIntent, null), MuliSelectRequestCode);
        }
        // Returning true tells WebView that this client owns the request and will answer the
        // callback.
        return true;
    }


    /**
     * Does nothing when no callback is pending.
     */
    public void handleActivityResult(int resultCode, Intent intent) {
        if (intent != null && resultCode == Activity.RESULT_OK) {
            intent.getData();
        }
        if (filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        try {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Example: a multi-select of three images gives a three-item array from clipData;
                // when the data string is also set, it replaces that array with a one-item array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        } catch (Exception ignore) {
        } catch (Throwable t) {
            // on errors the callback is released without a result
            results = null;
            throw t;
        } finally {
            // Every path past the null check answers here and clears the field, which lets WebView
            // open a chooser again; a cancelled pick sends null.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
