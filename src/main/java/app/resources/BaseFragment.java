package app.resources;

/** Another name of {@link common.AppFragment}, through TabFragment. */
public class BaseFragment extends TabFragment {
}
