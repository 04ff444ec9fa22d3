package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler generates for each app and which
 * the data binding runtime (ViewDataBinding, DataBinderMapper, DataBindingUtil) refers to. It has
 * no methods because every binding adapter the app's layouts use is static.
 */
public interface DataBindingComponent {
}
