/*
 * Hosts the login screens: it sets the login layout through the base binding helper, turns off the
 * base class's dialog display, and keeps the navigation controller of the loginNavHost container.
 */
package com.calnetro.energy.usercenter.login

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.ActivityLoginBinding

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    private var mNavController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_login)
    }

    override fun initData() {
        setDialogShow(false)

        // The lookup sits in initData, after onCreate has set the layout that contains
        // loginNavHost.
        mNavController = findNavController(R.id.loginNavHost)
    }
}
