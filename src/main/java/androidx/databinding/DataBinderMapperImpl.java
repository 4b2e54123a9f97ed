/*
 * MergedDataBinderMapper asks its mappers in the order they were added and uses the first binding
 * that is not null, so each module's layouts are found through its own mapper.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper: merges the mappers of the app's modules. The face changer's
 * mapper brings the lanvotor and base-adapters mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new databinding.DataBinderMapperImpl());
        addMapper(new app.databinding.DataBinderMapperImpl());
        addMapper(new com.galberio.faceeditor.DataBinderMapperImpl());
    }
}
