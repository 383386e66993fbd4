package androidx.databinding;

/**
 * DataBindingUtil instantiates exactly this class name (androidx.databinding.DataBinderMapperImpl,
 * package-private no-arg constructor); the binding compiler normally generates it. It merges the
 * app's mapper, which lists its own dependencies (databinding-adapters, the language picker).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elrino.bookreader.DataBinderMapperImpl());
  }
}
