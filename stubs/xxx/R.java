package xxx;

/**
 * Stands in for the ad SDK's generated R class (package xxx). The SDK's layout and ids
 * (layout_my_open, Layout_Open_Layout_*) are app resources here, so this R only points at the
 * app's R, the way android-build.sh does for each library package.
 */
public final class R {
    public static final class layout extends com.telnelix.phonebak.R.layout {}
    public static final class id extends com.telnelix.phonebak.R.id {}
}
