/*
 * Lets the user pick the app's display language from a radio group and, on save, writes that
 * choice to MKDataUtil storage and restarts at the home screen. initData wires the click
 * listeners, pre-checks the button for the current language, then observes the activity-scoped
 * UserSettingViewModel. Both the save button and any saveLanguage emission from that view model
 * lead to the same saveLanguage method. That method reads the checked button, writes the language,
 * clears the region on every stored login account, finishes the activity and navigates to the home
 * route.
 */
package com.calnetro.energy.usercenter.setting

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentLanguageSetBinding
import com.calnetro.energy.usercenter.login.LoginInfoViewModel
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.LanguageType
import com.calnetro.energy.utils.LanguageUtil
import java.lang.reflect.Type

class LanguageSetFragment: BaseBindingFragment<FragmentLanguageSetBinding>() {

    /**
     * Created lazily on first use in observe. It is scoped to the hosting activity through
     * requireActivity(), so it is the same instance that activity and its other fragments get from
     * this factory.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getUserSettingFactory()
        ).get(UserSettingViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_language_set

    override fun onResume() {
        super.onResume()
    }

    /**
     * handleClick and initView touch the binding, so they run before observe. This lets a save
     * triggered through the view model read an already set-up radio group.
     */
    override fun initData() {
        handleClick()
        initView()
        observe()
    }

    /**
     * Every value posted to saveLanguage runs the full save, including the finish and navigation
     * at its end, whatever the posted value is.
     */
    private fun observe() {
        mViewModel.saveLanguage.observe(this){
            saveLanguage()
        }
    }

    /**
     * Compares the stored current language with each LanguageType code in turn and checks the
     * first match. Any value that matches none of them falls through to English, and no branch
     * here checks rbAuto.
     */
    private fun initView() {
        val language = LanguageUtil.getCurrLanguage()
        if (language == LanguageType.ENGLISH.language) {
            binding?.rbEnglish?.isChecked = true
        } else if (language == LanguageType.CHINESE.language) {
            binding?.rbChinese?.isChecked = true
        } else if (language == LanguageType.ITALIAN.language) {
            binding?.rbItaly?.isChecked = true
        } else if (language == LanguageType.HOLLAND.language) {
            binding?.rbHolland?.isChecked = true
        } else if (language == LanguageType.GERMAN.language) {
            binding?.rbGerman?.isChecked = true
        } else if (language == LanguageType.POLISH.language) {
            binding?.rbPolish?.isChecked = true
        } else if (language == LanguageType.CZECH.language) {
            binding?.rbCzech?.isChecked = true
        } else if (language == LanguageType.PORTUGUESE.language) {
            binding?.rbPortuguese?.isChecked = true
        } else if (language == LanguageType.SWEDISH.language) {
            binding?.rbSwedishLan?.isChecked = true
        } else if (language == LanguageType.SLOVENIAN.language) {
            binding?.rbSlovenian?.isChecked = true
        } else if (language == LanguageType.UKRAINIAN.language) {
            binding?.rbUkrainian?.isChecked = true
        } else if (language == LanguageType.FRENCH.language) {
            binding?.rbFrench?.isChecked = true
        } else if (language == LanguageType.SPANISH.language) {
            binding?.rbSpanish?.isChecked = true
        } else {
            binding?.rbEnglish?.isChecked = true
        }
    }

    /**
     * Each radio listener only re-checks its own button, and the radio group unchecks the rest.
     * The save button is reached through binding!!, so this must run while the view binding
     * exists.
     */
    private fun handleClick() {
        binding?.rbAuto?.setOnClickListener{
            binding?.rbAuto?.isChecked = true
        }
        binding?.rbEnglish?.setOnClickListener{
            binding?.rbEnglish?.isChecked = true
        }
        binding?.rbChinese?.setOnClickListener{
            binding?.rbChinese?.isChecked = true
        }
        binding?.rbItaly?.setOnClickListener{
            binding?.rbItaly?.isChecked = true
        }
        binding?.rbHolland?.setOnClickListener{
            binding?.rbHolland?.isChecked = true
        }
        binding?.rbGerman?.setOnClickListener{
            binding?.rbGerman?.isChecked = true
        }
        binding?.rbPolish?.setOnClickListener{
            binding?.rbPolish?.isChecked = true
        }
        binding?.rbCzech?.setOnClickListener{
            binding?.rbCzech?.isChecked = true
        }
        binding?.rbPortuguese?.setOnClickListener{
            binding?.rbPortuguese?.isChecked = true
        }
        binding?.rbSwedishLan?.setOnClickListener{
            binding?.rbSwedishLan?.isChecked = true
        }
        binding?.rbSlovenian?.setOnClickListener{
            binding?.rbSlovenian?.isChecked = true
        }
        binding?.rbUkrainian?.setOnClickListener{
            binding?.rbUkrainian?.isChecked = true
        }
        binding?.rbFrench?.setOnClickListener{
            binding?.rbFrench?.isChecked = true
        }
        binding?.rbSpanish?.setOnClickListener{
            binding?.rbSpanish?.isChecked = true
        }
        binding!!.btnSave.setOnClickListener {
            saveLanguage()
        }
    }

    /**
     * Public so it can be called from outside this fragment. It is reached from the save button
     * and from the view model observer, and it always ends by leaving this screen.
     */
    fun saveLanguage(){
        // Maps the checked button id to a stored language code. If no button is checked, the id is
        // -1 and falls to the else branch, which writes nothing but checks rbAuto. The account
        // update and restart below still run in that case.
        when (binding!!.rgLanguage.checkedRadioButtonId) {
            // Automatic selection stores an empty value rather than a LanguageType code.
            R.id.rbAuto -> {
                // 自动
                MKDataUtil.putSettingLanguage("")
            }
            R.id.rbEnglish -> {
                // 英语
                MKDataUtil.putSettingLanguage(LanguageType.ENGLISH.language)
            }
            R.id.rbChinese -> {
                // 中文
                MKDataUtil.putSettingLanguage(LanguageType.CHINESE.language)
            }
            R.id.rbItaly -> {
                // 意大利
                MKDataUtil.putSettingLanguage(LanguageType.ITALIAN.language)
            }
            R.id.rbHolland -> {
                // 荷兰
                MKDataUtil.putSettingLanguage(LanguageType.HOLLAND.language)
            }
            R.id.rbGerman -> {
                // 德语
                MKDataUtil.putSettingLanguage(LanguageType.GERMAN.language)
            }
            R.id.rbPolish -> {
                // 波兰
                MKDataUtil.putSettingLanguage(LanguageType.POLISH.language)
            }
            R.id.rbCzech -> {
                //捷克
                MKDataUtil.putSettingLanguage(LanguageType.CZECH.language)
            }
            R.id.rbPortuguese -> {
                //葡萄牙
                MKDataUtil.putSettingLanguage(LanguageType.PORTUGUESE.language)
            }
            R.id.rbSwedishLan -> {
                //瑞典
                MKDataUtil.putSettingLanguage(LanguageType.SWEDISH.language)
            }
            R.id.rbSlovenian -> {
                //斯洛文尼亚
                MKDataUtil.putSettingLanguage(LanguageType.SLOVENIAN.language)
            }
            R.id.rbUkrainian -> {
                //乌克兰
                MKDataUtil.putSettingLanguage(LanguageType.UKRAINIAN.language)
            }
            R.id.rbFrench ->{
                //法语
                MKDataUtil.putSettingLanguage(LanguageType.FRENCH.language)
            }
            R.id.rbSpanish ->{
                //西班牙
                MKDataUtil.putSettingLanguage(LanguageType.SPANISH.language)
            }
            else -> binding?.rbAuto?.isChecked = true
        }
        // Every remembered login account has its region cleared after a language change, and the
        // list is written back.
        var accountList: MutableList<LoginInfoViewModel> =
            arrayListOf()
        // The TypeToken keeps the generic element type, which is erased at runtime, so Gson can
        // rebuild List<LoginInfoViewModel> from storage.
        val typeEmail: Type =
            object : TypeToken<List<LoginInfoViewModel>>() {}.type
        // When there is no stored history, forEach is skipped and an empty list is written back at
        // the end.
        MKDataUtil.getHistoryEmailList(
            typeEmail
        )?.forEach {
            // Each element is cast explicitly. An element of another type would throw here before
            // anything is written back.
            accountList.add(it as LoginInfoViewModel)
        }
        // Clears the region field on each account in place, before the whole list is saved in a
        // single put.
        for (loginInfoViewModel in accountList) {
            loginInfoViewModel.region = null
        }
        MKDataUtil.putHistoryEmailList(accountList)
        // Finishes the current activity, then opens the home route with FLAG_ACTIVITY_CLEAR_TASK,
        // so the app is shown again from the home screen after the new setting has been written.
        activity?.finish()
        ARouter.getInstance().build("/home/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

}
