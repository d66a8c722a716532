/*
 * The setters return this for chaining; style, dim amount and speed are only stored on the outer
 * object. The inner ProgressDialog reads them in onCreate, which Dialog runs the first time it is
 * shown, so these three must be set before the first show. The cancel settings go straight to the
 * dialog and take effect at any time.
 */
package com.calnetro.energy.base.wiget.progressloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetro.energy.basicFrame.R;

/**
 * Progress HUD (after kaopiz KProgressHUD): a small dialog with a turning ring in the middle of
 * the screen. Style BLE_CONNECTING adds a "connecting" label under the ring.
 */
public class KProgressHUD {

    public enum Style {
        CYMETRO_LOADING, BLE_CONNECTING
    }

    private final ProgressDialog mProgressDialog;
    private Style mStyle = Style.CYMETRO_LOADING;
    private float mDimAmount = 0f;
    /**
     * Divides the one-turn duration; setAnimationSpeed keeps it at least 1, so onCreate never
     * divides by zero.
     */
    private int mAnimateSpeed = 1;

    public KProgressHUD(Context context) {
        mProgressDialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /** 0 leaves the screen behind the HUD undimmed, 1 makes it black. */
    public KProgressHUD setDimAmount(float dimAmount) {
        // Values outside 0..1 are ignored and the previous amount is kept.
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount;
        }
        return this;
    }

    /** Whether the back key closes the HUD. */
    public KProgressHUD setCancellable(boolean isCancellable) {
        mProgressDialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD setCanceledOnTouchOutside(boolean cancel) {
        mProgressDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Turns of the ring per second; 1 is the normal speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        // Zero or negative speeds become 1.
        mAnimateSpeed = Math.max(1, scale);
        return this;
    }

    /** Shows the HUD once; calling it again while it is showing does nothing. */
    public KProgressHUD show() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public void dismiss() {
        // Dismissing a HUD that isn't showing does nothing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Inner, not static, so onCreate can read the outer HUD's style, dim and speed fields.
     */
    private class ProgressDialog extends Dialog {

        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            if (window != null) {
                // A transparent window, so only the container's own background drawable shows
                // around the ring.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (mDimAmount == 0f) {
                    // With no dimming, the dim flag is cleared so the screen behind stays as it
                    // is.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                window.setDimAmount(mDimAmount);
                window.setGravity(Gravity.CENTER);
            }

            Context context = getContext();
            // Paddings are given in dp and converted with the screen density, e.g. 20 dp is 60 px
            // at density 3.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            container.setPadding(padding, padding, padding, padding);
            container.setBackgroundResource(R.drawable.bg_com_dialog);

            ImageView spinner = new ImageView(context);
            spinner.setImageResource(R.drawable.icon_loading_ring);
            container.addView(spinner);

            if (mStyle == Style.BLE_CONNECTING) {
                TextView label = new TextView(context);
                label.setText(R.string.hn_common_ble_connecting);
                label.setTextColor(ContextCompat.getColor(context, R.color.text_main_body_color));
                label.setTextSize(14);
                label.setPadding(0, (int) (12 * density), 0, 0);
                container.addView(label);
            }
            setContentView(container);

            // Turns about the ring's own centre.
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // E.g. speed 2 gives 500 ms per turn; integer division, so speed 3 gives 333 ms.
            rotate.setDuration(1000L / mAnimateSpeed);
            // Infinite and linear, so the ring turns at a steady rate for as long as it is shown.
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            spinner.startAnimation(rotate);
        }
    }
}
