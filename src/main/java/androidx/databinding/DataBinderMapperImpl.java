package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates once and asks for every layout; the data
 * binding compiler generates it for each app. It hands layouts to the app module's mapper, which
 * in turn brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pririnia.DataBinderMapperImpl());
  }
}
