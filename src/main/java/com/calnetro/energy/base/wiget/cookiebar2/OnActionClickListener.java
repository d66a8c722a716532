package com.calnetro.energy.base.wiget.cookiebar2;

/**
 * 动作按钮点击监听器
 */
public interface OnActionClickListener {

    /**
     * 点击回调
     */
    void onClick();
}
