package android.databinding;

/**
 * Registers this app's mapper (and, through it, its dependencies) with DataBindingUtil: the job of
 * the class of this name that the data binding compiler generates for an app.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new org.milevik.qrcopier.DataBinderMapperImpl());
    }
}
