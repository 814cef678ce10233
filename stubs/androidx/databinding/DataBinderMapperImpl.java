// Stand-in for the mapper that the data binding compiler generates into the app
// (androidx.databinding.DataBinderMapperImpl); the data binding runtime is served by no registry
// here. It holds only the members that the project calls.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper and, through it, its dependencies. The app's
 * mapper is loaded by name so that this runtime compiles and runs while that class is not built.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.misalia.wanxiangapp.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // Not built: no app layout binds until a mapper is added with addMapper.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
