package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the merge of the app's own mapper and, through its
 * dependencies, the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new nl.melbelia.mijnsimyo.DataBinderMapperImpl());
  }
}
