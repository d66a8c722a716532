/*
 * Defines the callback a cookie bar banner uses to report why it was dismissed. It passes one of
 * five integer reasons: duration complete, user dismissal, action click, programmatic dismissal or
 * replacement.
 */
package com.calnetro.energy.base.wiget.cookiebar2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅消失监听器
 */
public interface CookieBarDismissListener {

    /**
     * 消失类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // With SOURCE retention the annotation only lets lint check the arguments; at runtime
            // these values are plain ints.
            DismissType.DURATION_COMPLETE,
            DismissType.USER_DISMISS,
            DismissType.USER_ACTION_CLICK,
            DismissType.PROGRAMMATIC_DISMISS,
            DismissType.REPLACE_DISMISS
    })
    @interface DismissType {
        /**
         * 完成
         */
        int DURATION_COMPLETE = 0;
        /**
         * 用户消失
         */
        int USER_DISMISS = 1;
        /**
         * 操作点击消失
         */
        int USER_ACTION_CLICK = 2;
        /**
         * 程序调用消失
         */
        int PROGRAMMATIC_DISMISS = 3;
        /**
         * 替换消失
         */
        int REPLACE_DISMISS = 4;
    }

    /**
     * 消失回调
     *
     * @param dismissType 消失类型
     */
    void onDismiss(@DismissType int dismissType);
}
