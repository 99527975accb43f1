// Stand-in for the app's merged mapper that the data binding compiler generates (the compiler does not run here);
// DataBindingUtil creates it and asks it for the binding of a tagged layout. It holds the mappers of the modules
// that have data-binding layouts in the build (each adds the mappers its collectDependencies names).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.dorviria.component.myPage.DataBinderMapperImpl());
    }
}
