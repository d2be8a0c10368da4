package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, which the data binding compiler generates in an app module.
 * It joins the app's mapper, which lists the mappers of lib_base, minemodule, usermodule and the
 * base adapters; MergedDataBinderMapper follows those dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talberel.huacheng.DataBinderMapperImpl());
    }
}
