// Generated-style glue of the data-binding build step: lists the app's module mapper, which in
// turn lists the mappers of the modules it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanrafen.chat.DataBinderMapperImpl());
    }
}
