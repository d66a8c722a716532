/*
 * Declares the typed fields of the language-setting screen and the static ways to inflate or bind
 * it. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, and those call inflateInternal with R.layout.fragment_language_set. Both bind
 * overloads go through the library's bind for that same layout. The fields are final and are set
 * once, through the protected constructor, by the concrete binding.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding of fragment_language_set: the language radio group with one button a language and the
 * save button.
 */
public abstract class FragmentLanguageSetBinding extends ViewDataBinding {
  /**
   * The save button is the only non-radio view exposed here; the root LinearLayout is held only by
   * the concrete binding.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbCzech;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbFrench;

  @NonNull
  public final RadioButton rbGerman;

  @NonNull
  public final RadioButton rbHolland;

  @NonNull
  public final RadioButton rbItaly;

  @NonNull
  public final RadioButton rbPolish;

  @NonNull
  public final RadioButton rbPortuguese;

  @NonNull
  public final RadioButton rbSlovenian;

  @NonNull
  public final RadioButton rbSpanish;

  @NonNull
  public final RadioButton rbSwedishLan;

  @NonNull
  public final RadioButton rbUkrainian;

  /**
   * The radio group that holds the selection; the RadioButton fields above are exposed separately,
   * so code can check or set each one directly.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * The fourteen RadioButton parameters come in field-name order, from rbAuto to rbUkrainian, not
   * in layout order; the subclass casts the matching slot to each one.
   */
  protected FragmentLanguageSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      RadioButton rbAuto,
      RadioButton rbChinese,
      RadioButton rbCzech,
      RadioButton rbEnglish,
      RadioButton rbFrench,
      RadioButton rbGerman,
      RadioButton rbHolland,
      RadioButton rbItaly,
      RadioButton rbPolish,
      RadioButton rbPortuguese,
      RadioButton rbSlovenian,
      RadioButton rbSpanish,
      RadioButton rbSwedishLan,
      RadioButton rbUkrainian,
      RadioGroup rgLanguage) {
    // The concrete binding passes 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rbAuto = rbAuto;
    this.rbChinese = rbChinese;
    this.rbCzech = rbCzech;
    this.rbEnglish = rbEnglish;
    this.rbFrench = rbFrench;
    this.rbGerman = rbGerman;
    this.rbHolland = rbHolland;
    this.rbItaly = rbItaly;
    this.rbPolish = rbPolish;
    this.rbPortuguese = rbPortuguese;
    this.rbSlovenian = rbSlovenian;
    this.rbSpanish = rbSpanish;
    this.rbSwedishLan = rbSwedishLan;
    this.rbUkrainian = rbUkrainian;
    this.rgLanguage = rgLanguage;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only lends layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other deprecated one accept the component as an untyped Object and end
   * in inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageSetBinding>inflateInternal(inflater, R.layout.fragment_language_set, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent container, so its layout parameters are set only when a caller
   * adds it to one.
   */
  @NonNull
  public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageSetBinding>inflateInternal(inflater, R.layout.fragment_language_set, null, false, component);
  }

  /**
   * The view should be the root of a fragment_language_set layout; this overload only adds the
   * default component.
   */
  public static FragmentLanguageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding class registered for
   * fragment_language_set.
   */
  @Deprecated
  public static FragmentLanguageSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguageSetBinding)bind(component, view, R.layout.fragment_language_set);
  }
}
