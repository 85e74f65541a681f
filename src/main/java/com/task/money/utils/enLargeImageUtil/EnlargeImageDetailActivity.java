/*
 * Shows one image full screen, starting from the tapped view's screen position and size, which
 * arrive as intent extras. onCreate builds a ZoomableImageView from those values, starts its enter
 * animation, makes it the whole content view and loads the URL with Glide. A tap or the back key
 * starts the exit animation. The activity finishes only once the view reports state 2 to
 * onTransformStateChanged.
 */
package com.task.money.utils.enLargeImageUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.moneychalo.chalo.R;

/**
 * 大图页面
 */
public class EnlargeImageDetailActivity extends Activity implements View.OnClickListener, ZoomableImageView.OnTransformListener {

    private ZoomableImageView imageView;
    private String imageUrl;

    private void loadImage(String imageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_upload_screenshot)
                .into(imageView);
    }

    private void bindClickListener() {
        imageView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The listener is attached only on leaving, so finish is reached solely through the exit
        // animation's callback.
        imageView.setOnTransformListener(this);
        imageView.playExitAnimation();
    }

    @Override
    public void onClick(View v) {
        int vi = v.getId();
        if (vi == imageView.getId()) {
            onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        // Missing extras default to 0, so setOriginalRect then gets a zero-size rect at the screen
        // origin.
        int locationX = intent.getIntExtra("locationX", 0);
        int locationY = intent.getIntExtra("locationY", 0);
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);
        imageView = new ZoomableImageView(this);
        imageView.setOriginalRect(width, height, locationX, locationY);
        imageView.playEnterAnimation();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        loadImage(imageUrl);
        bindClickListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            // Zero resources suppress the system closing transition, leaving only the view's own
            // exit animation.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onTransformStateChanged(int state) {
        // state 2: exit animation finished
        if (state == 2) {
            finish();
        }
    }
}
