/*
 * Builds the merged lookup by adding the module's mapper in the constructor, before any layout id
 * is resolved through it.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil instantiates: it merges the module's mapper, which brings
 * in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.integrationproject.DataBinderMapperImpl());
  }
}
