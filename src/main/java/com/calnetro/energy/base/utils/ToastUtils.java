/*
 * Shows a short message in a custom toast layout, centred on the screen. It is built from the
 * application context, so it can be called without an Activity.
 */
package com.calnetro.energy.base.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnetro.energy.BaseApplication;
import com.calnetro.energy.basicFrame.R;

public class ToastUtils {


    public static void showToast(String msg) {
        Toast toast = new Toast(BaseApplication.mAppContext);
        View view = LayoutInflater.from(BaseApplication.mAppContext).inflate(R.layout.layout_custom_toast, null);
        // When inflation gives no view, the toast is dropped and nothing is shown.
        if (view != null) {
            TextView tvMsg = view.findViewById(R.id.tvMsg);
            tvMsg.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
        }
    }


}
