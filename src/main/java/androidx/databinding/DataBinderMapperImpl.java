package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it hands every layout of the app to the app's own
 * mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvilio.stories.DataBinderMapperImpl());
    }
}
