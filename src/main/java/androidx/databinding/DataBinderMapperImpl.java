package androidx.databinding;

/** Generated per app by the data-binding compiler: DataBindingUtil's entry point to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorlalio.kfpt.DataBinderMapperImpl());
  }
}
