/*
 * Shows a toast for a server error code: the listed codes map to localized string resources, and
 * any other code shows the message passed in.
 */
package com.calnetro.energy.utils;

import android.content.Context;

import com.calnetro.energy.base.utils.ToastUtils;
import com.calnetro.energy.basicFrame.R;

public class ErrorCodeUtil {

    public static void showErrorTip(Context context, String errorCode, String message) {
        String result = "";
        // Switching on a null errorCode throws NullPointerException before any toast is shown. For
        // an unlisted code, a null message is passed straight to ToastUtils.
        switch (errorCode) {
            case "A0201":
                result = context.getString(R.string.hn_login_tip_account_not_exist);
                break;
            case "A0212":
                result = context.getString(R.string.hn_common_email_address_or_pwd_incorrect);
                break;
            case "A0236":
                result = context.getString(R.string.hn_sign_up_tip_user_exist);
                break;
            case "A0203":
                result = context.getString(R.string.hn_login_tip_current_pwd_incorrect);
                break;
            case "A0233":
                result = context.getString(R.string.hn_reset_pwd_send_again_after_five_minutes);
                break;
            case "A0211":
                result = context.getString(R.string.hn_login_tip_log_in_again);
                break;
            default:
                result = message;
        }
        ToastUtils.showToast(result);
    }
}
