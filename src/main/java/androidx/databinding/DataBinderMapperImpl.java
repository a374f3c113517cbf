package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil creates when it is first used: it hands every
 * layout to the app's mapper (hk.zenrotec.gogodriver.DataBinderMapperImpl) and, through that
 * mapper's dependencies, to the mappers of the other modules. The app's mapper is named (by its package) rather
 * than constructed, the way feature mappers are: MergedDataBinderMapper loads it by name on the
 * first layout that no loaded mapper knows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("hk.zenrotec.gogodriver");
    }
}
