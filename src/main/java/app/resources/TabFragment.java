package app.resources;

import common.AppFragment;

/** Another name of {@link AppFragment}: a tab of MainActivity. */
public class TabFragment extends AppFragment {
}
