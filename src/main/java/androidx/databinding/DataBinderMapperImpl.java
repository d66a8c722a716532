/*
 * Builds the app-wide binding mapper by adding one mapper per module; the merged mapper then
 * answers lookups from whichever added mapper knows the layout.
 */
package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil creates with `new androidx.databinding.DataBinderMapperImpl()`
 * (normally generated). Each package mapper brings its own dependencies through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, which is enough because DataBindingUtil, in this same package, is what
   * creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    addMapper(new com.calnetro.energy.adddevice.DataBinderMapperImpl());
    addMapper(new com.calnetro.energy.splash.DataBinderMapperImpl());
    addMapper(new com.calnetro.energy.usercenter.DataBinderMapperImpl());
    addMapper(new com.calnetro.energy.home.DataBinderMapperImpl());
    addMapper(new com.calnetro.energy.compdevicesetting.DataBinderMapperImpl());
  }
}
