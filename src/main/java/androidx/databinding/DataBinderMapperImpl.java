package androidx.databinding;

/**
 * DataBindingUtil loads the mapper under this fixed name; it hands every layout lookup to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.chinamobile.iot.easiercharger.DataBinderMapperImpl());
    }
}
