package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil creates with `new androidx.databinding.DataBinderMapperImpl()`
 * (normally generated). Each package mapper brings its own dependencies through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    // Package mappers join here once their package is in the build (scripts/sources.txt), e.g.
    // addMapper(new com.calnetro.energy.splash.DataBinderMapperImpl()); and likewise for
    // usercenter, home, adddevice, compdevicesetting.
  }
}
