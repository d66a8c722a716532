/*
 * Hands out the ViewModel factories for the user-centre screens. Each factory is built around the
 * repository that UserCenterRepository.getInstance returns for the UserCenterNetworkSource
 * instance.
 */
package com.calnetro.energy.usercenter.repository

import com.calnetro.network.manager.UserCenterNetworkSource

/**
 * @description: LoginModelFactory 的辅助类，作为依赖注入管理工具
 */
object InjectorUtil {
    /**
     * Every factory getter calls this again, so each getter returns a new factory object. Whether
     * those factories share one repository is decided by getInstance.
     */
    private fun getLoginRepository(): UserCenterRepository {
        return UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())
    }

    fun getLoginModelFactory(): LoginModelFactory {
        return LoginModelFactory(getLoginRepository())
    }

    fun getSignUpModelFactory(): SignUpFactory {
        return SignUpFactory(getLoginRepository())
    }

    fun getForgotPwdFactory(): ForgotPwdFactory {
        return ForgotPwdFactory(getLoginRepository())
    }

    fun getUserSettingFactory(): UserSettingFactory {
        return UserSettingFactory(getLoginRepository())
    }

    fun getPersonalInfoFactory(): PersonalInfoFactory {
        return PersonalInfoFactory(getLoginRepository())
    }
}
