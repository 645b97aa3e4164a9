package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil creates it and asks it for every layout's binding.
 * The app module's mapper brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tools.countdown.DataBinderMapperImpl());
  }
}
