package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It hands lookups to the app's own mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velvinia.simplemacro.DataBinderMapperImpl());
    }
}
