/*
 * Answers the data binding runtime for the nineteen layouts of this module: getDataBinder maps a
 * framework layout id to a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view
 * carries that layout's tag and builds its binding; getLayoutId maps a root tag back to the layout
 * id through InnerLayoutIdLookup, and convertBrIdToString names the two known variable ids. A
 * layout needs an entry in both tables and a switch case with its tag to be found both by id and
 * by tag.
 */
package com.calnetro.energy.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.databinding.ActivityForgotPwdBindingImpl;
import com.calnetro.energy.usercenter.databinding.ActivityLoginBindingImpl;
import com.calnetro.energy.usercenter.databinding.ActivityPersonalInfoBindingImpl;
import com.calnetro.energy.usercenter.databinding.ActivitySignUpBindingImpl;
import com.calnetro.energy.usercenter.databinding.ActivityUserSettingBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentAboutAppBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentChangePwdBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentChooseRegionBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdChooseRegionBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdSetPwdBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentLanguageSetBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentLoginBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentLoginChooseRegionBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentNicknameBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentPersonalInfoBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentSignUpBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentSignUpSetPwdBindingImpl;
import com.calnetro.energy.usercenter.databinding.FragmentUserSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data binding layouts of the usercenter module (login, sign-up, forgot password,
 * personal info, user settings) to their binding classes. The plain view bindings
 * (item_country, item_login_email, layout_pop_login_item) are not among them. Layouts of other
 * modules are answered by the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * always means the layout is not owned here.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPWD = 1;

  /**
   * The local numbers follow the alphabetical order of the layout names; they only need to be
   * unique and above 0, as they serve just as switch labels.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 3;

  private static final int LAYOUT_ACTIVITYSIGNUP = 4;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 5;

  /**
   * Fragment layouts continue the same sequence after the five activity layouts.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPWD = 7;

  private static final int LAYOUT_FRAGMENTCHOOSEREGION = 8;

  private static final int LAYOUT_FRAGMENTFORGOTPWD = 9;

  private static final int LAYOUT_FRAGMENTFORGOTPWDCHOOSEREGION = 10;

  private static final int LAYOUT_FRAGMENTFORGOTPWDSETPWD = 11;

  private static final int LAYOUT_FRAGMENTLANGUAGESET = 12;

  private static final int LAYOUT_FRAGMENTLOGIN = 13;

  private static final int LAYOUT_FRAGMENTLOGINCHOOSEREGION = 14;

  private static final int LAYOUT_FRAGMENTNICKNAME = 15;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 16;

  private static final int LAYOUT_FRAGMENTSIGNUP = 17;

  private static final int LAYOUT_FRAGMENTSIGNUPSETPWD = 18;

  /**
   * The highest local id, 19, equals the number of layouts, which is also the size given to both
   * lookup tables.
   */
  private static final int LAYOUT_FRAGMENTUSERSETTING = 19;

  /**
   * SparseIntArray keeps its keys sorted and finds them by binary search; 19 is only the initial
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each framework id maps to exactly one local id; put on an existing key would replace the
    // earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd, LAYOUT_ACTIVITYFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pwd, LAYOUT_FRAGMENTCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_region, LAYOUT_FRAGMENTCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pwd, LAYOUT_FRAGMENTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pwd_choose_region, LAYOUT_FRAGMENTFORGOTPWDCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pwd_set_pwd, LAYOUT_FRAGMENTFORGOTPWDSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_set, LAYOUT_FRAGMENTLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_choose_region, LAYOUT_FRAGMENTLOGINCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nickname, LAYOUT_FRAGMENTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_set_pwd, LAYOUT_FRAGMENTSIGNUPSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_setting, LAYOUT_FRAGMENTUSERSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids owned by other modules, such as basicFrame's toolbar, give 0 here and end in the null
    // return, leaving them to the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is a string of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // A known layout with an untagged root fails here instead of being passed on to another
      // mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares the tag with the one string its layout's root carries; equals on the
        // literal returns false for any other tag, including one that is not a String.
        case  LAYOUT_ACTIVITYFORGOTPWD: {
          if ("layout/activity_forgot_pwd_0".equals(tag)) {
            return new ActivityForgotPwdBindingImpl(component, view);
          }
          // A matching id with a different tag is an error rather than a miss, and the message
          // carries the received tag.
          throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // activity_login and fragment_login are separate layouts with separate tags, so an
          // activity root is never bound as the fragment or the other way round.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            // activity_personal_info and fragment_personal_info, like the login pair, are separate
            // layouts told apart by tag.
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          // The same holds for activity_sign_up and fragment_sign_up.
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_user_setting_0".equals(tag)) {
            // activity_user_setting and fragment_user_setting are likewise told apart by tag.
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPWD: {
          if ("layout/fragment_change_pwd_0".equals(tag)) {
            return new FragmentChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEREGION: {
          // fragment_choose_region, fragment_forgot_pwd_choose_region and
          // fragment_login_choose_region are three distinct layouts; each root has to carry its
          // own tag to get its own binding.
          if ("layout/fragment_choose_region_0".equals(tag)) {
            return new FragmentChooseRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPWD: {
          if ("layout/fragment_forgot_pwd_0".equals(tag)) {
            return new FragmentForgotPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPWDCHOOSEREGION: {
          if ("layout/fragment_forgot_pwd_choose_region_0".equals(tag)) {
            return new FragmentForgotPwdChooseRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pwd_choose_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPWDSETPWD: {
          if ("layout/fragment_forgot_pwd_set_pwd_0".equals(tag)) {
            // The set-password screens of forgot password and sign-up are separate layouts too,
            // each with its own binding class.
            return new FragmentForgotPwdSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pwd_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESET: {
          if ("layout/fragment_language_set_0".equals(tag)) {
            return new FragmentLanguageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCHOOSEREGION: {
          if ("layout/fragment_login_choose_region_0".equals(tag)) {
            return new FragmentLoginChooseRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_choose_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICKNAME: {
          if ("layout/fragment_nickname_0".equals(tag)) {
            return new FragmentNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new FragmentPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSETPWD: {
          if ("layout/fragment_sign_up_set_pwd_0".equals(tag)) {
            return new FragmentSignUpSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_set_pwd is invalid. Received: " + tag);
        }
        // The last case; a local id in the table without a case would leave the switch and reach
        // the null return.
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_user_setting_0".equals(tag)) {
            return new FragmentUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and an untagged first root is an error as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has several roots (a <merge> root), so nothing is built here.
      switch(localizedLayoutId) {
      }
    }
    // For this module's layouts the multi-root method always ends here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 have names; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The activity layouts include basicFrame's layout_common_toolbar, so its mapper comes along,
   * with the library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so neither table is built until
   * getLayoutId or convertBrIdToString needs it.
   */
  private static class InnerBrLookup {
    /**
     * 0 is BR._all, which stands for every property at once; 1 names the bean variable.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings compared in getDataBinder, so a tag spelt differently in
     * one place is found by getLayoutId but refused by getDataBinder, or the other way round.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Values are framework layout ids, the same keys as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_forgot_pwd_0", R.layout.activity_forgot_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_user_setting_0", R.layout.activity_user_setting);
      sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout/fragment_change_pwd_0", R.layout.fragment_change_pwd);
      sKeys.put("layout/fragment_choose_region_0", R.layout.fragment_choose_region);
      sKeys.put("layout/fragment_forgot_pwd_0", R.layout.fragment_forgot_pwd);
      sKeys.put("layout/fragment_forgot_pwd_choose_region_0", R.layout.fragment_forgot_pwd_choose_region);
      sKeys.put("layout/fragment_forgot_pwd_set_pwd_0", R.layout.fragment_forgot_pwd_set_pwd);
      sKeys.put("layout/fragment_language_set_0", R.layout.fragment_language_set);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_choose_region_0", R.layout.fragment_login_choose_region);
      sKeys.put("layout/fragment_nickname_0", R.layout.fragment_nickname);
      sKeys.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_set_pwd_0", R.layout.fragment_sign_up_set_pwd);
      sKeys.put("layout/fragment_user_setting_0", R.layout.fragment_user_setting);
    }
  }
}
