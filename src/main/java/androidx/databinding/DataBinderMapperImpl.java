package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil creates when it is first used: it hands every
 * layout to the app's mapper and, through its dependencies, to the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hk.zenrotec.gogodriver.DataBinderMapperImpl());
    }
}
