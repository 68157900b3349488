/*
 * Singleton around ResourceManagerInternal that installs a tint hook, which tells the manager how
 * to build, tint and colour certain built-in drawables by resource id. initialize creates the
 * instance once and registers the hook, and getInstance calls it lazily. Most instance methods are
 * synchronized and forward loading, caching and cache clearing to the shared manager. The static
 * helpers forward colour filter and tinting calls. The hook chooses a colour per id from theme
 * attributes and applies it as a PorterDuff filter, which defaults to SRC_IN.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class DrawableManager {
    private static final String TAG = "AppCompatDrawableManag";
    private static final boolean DEBUG = false;
    /**
     * Mode used whenever a tint path has no mode of its own. SRC_IN keeps the drawable's alpha
     * shape and replaces its colour with the filter colour.
     */
    private static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Set once inside the synchronized initialize. The synchronized static methods guard it with
     * the class lock.
     */
    private static DrawableManager instance;
    /**
     * Set only in initialize, right after construction, so instance methods depend on initialize
     * having run. getInstance makes sure it has.
     */
    private ResourceManagerInternal resourceManager;

    /**
     * Synchronized on the class, so this lookup is serialised with initialize and getInstance.
     */
    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getColorFilter(color, mode);
    }

    // Creates the shared instance and registers the hook that supplies tints, tint modes and layered drawables.
    public static synchronized void initialize() {
        // This guard makes repeat calls do nothing, so the hook is registered at most once per
        // process.
        if (instance == null) {
            instance = new DrawableManager();
            // The manager is stored before the hook is added, so the hook's callbacks and the
            // instance methods share the same manager.
            instance.resourceManager = ResourceManagerInternal.getInstance();
            instance.resourceManager.addTintHook(new ResourceManagerInternal.TintHook() {
                // These id groups are matched by linear scans in containsId. applyTint picks its
                // colour attribute from colorControlIds, editTextIds and multiplyIds, while
                // getTintList uses buttonIds, switchIds and neutralIds.
                private final int[] colorControlIds = new int[]{ResourceIds.DrawableIds.abc_textfield_search_default_mtrl_alpha, ResourceIds.DrawableIds.abc_textfield_default_mtrl_alpha, ResourceIds.DrawableIds.abc_ab_share_pack_mtrl_alpha};
                private final int[] buttonIds = new int[]{ResourceIds.DrawableIds.abc_ic_commit_search_api_mtrl_alpha, ResourceIds.DrawableIds.abc_seekbar_tick_mark_material, ResourceIds.DrawableIds.abc_ic_menu_share_mtrl_alpha, ResourceIds.DrawableIds.abc_ic_menu_copy_mtrl_am_alpha, ResourceIds.DrawableIds.abc_ic_menu_cut_mtrl_alpha, ResourceIds.DrawableIds.abc_ic_menu_selectall_mtrl_alpha, ResourceIds.DrawableIds.abc_ic_menu_paste_mtrl_am_alpha};
                private final int[] editTextIds = new int[]{ResourceIds.DrawableIds.abc_textfield_activated_mtrl_alpha, ResourceIds.DrawableIds.abc_textfield_search_activated_mtrl_alpha, ResourceIds.DrawableIds.abc_cab_background_top_mtrl_alpha, ResourceIds.DrawableIds.abc_text_cursor_material, ResourceIds.DrawableIds.abc_text_select_handle_left_mtrl, ResourceIds.DrawableIds.abc_text_select_handle_middle_mtrl, ResourceIds.DrawableIds.abc_text_select_handle_right_mtrl};
                private final int[] multiplyIds = new int[]{ResourceIds.DrawableIds.abc_popup_background_mtrl_mult, ResourceIds.DrawableIds.abc_cab_background_internal_bg, ResourceIds.DrawableIds.abc_menu_hardkey_panel_mtrl_mult};
                private final int[] switchIds = new int[]{ResourceIds.DrawableIds.abc_tab_indicator_material, ResourceIds.DrawableIds.abc_textfield_search_material};
                private final int[] neutralIds = new int[]{ResourceIds.DrawableIds.abc_btn_check_material, ResourceIds.DrawableIds.abc_btn_radio_material, ResourceIds.DrawableIds.abc_btn_check_material_anim, ResourceIds.DrawableIds.abc_btn_radio_material_anim};

                // Builds the four-state list from createColorStateList around the theme's
                // colorAccent.
                private ColorStateList getPrimaryTint(@NonNull Context context) {
                    return this.createColorStateList(context, ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorAccent));
                }

                // Linear search over the group. An empty array returns false.
                private boolean containsId(int[] ids, int resId) {
                    for (int index = 0; index < ids.length; ++index) {
                        if (ids[index] == resId) {
                            return true;
                        }
                    }

                    return false;
                }

                // Three entries in the order disabled, checked, default. ColorStateList takes the
                // first state set that matches, so the empty set in last place acts as the
                // fallback.
                private ColorStateList getSwitchTint(Context context) {
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    int thumbAttr = ResourceIds.ThemeAttrIds.colorSwitchThumbNormal;
                    ColorStateList thumbColors = ThemeUtils.getThemeColorStateList(context, thumbAttr);
                    // When the thumb attribute resolves to a stateful list, disabled takes that
                    // list's disabled colour and default takes its default colour. Otherwise
                    // disabled uses getThemeAttrColor and default uses getThemeColor of the same
                    // attribute. In both cases checked uses colorControlActivated.
                    if (thumbColors != null && thumbColors.isStateful()) {
                        states[0] = ThemeUtils.DISABLED_STATE_SET;
                        colors[0] = thumbColors.getColorForState(states[0], 0);
                        states[1] = ThemeUtils.CHECKED_STATE_SET;
                        colors[1] = ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlActivated);
                        states[2] = ThemeUtils.EMPTY_STATE_SET;
                        colors[2] = thumbColors.getDefaultColor();
                    } else {
                        states[0] = ThemeUtils.DISABLED_STATE_SET;
                        colors[0] = ThemeUtils.getThemeAttrColor(context, thumbAttr);
                        states[1] = ThemeUtils.CHECKED_STATE_SET;
                        colors[1] = ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlActivated);
                        states[2] = ThemeUtils.EMPTY_STATE_SET;
                        colors[2] = ThemeUtils.getThemeColor(context, thumbAttr);
                    }

                    return new ColorStateList(states, colors);
                }

                // Builds a three-layer rating bar drawable from the full and half star images,
                // each drawn as a square whose side is the pixel size of dimenId.
                private LayerDrawable createLayerDrawable(@NonNull ResourceManagerInternal manager, @NonNull Context context, @DimenRes int dimenId) {
                    int size = context.getResources().getDimensionPixelSize(dimenId);
                    Drawable starDrawable = manager.getDrawable(context, ResourceIds.DrawableIds.abc_star_black_48dp);
                    Drawable halfStarDrawable = manager.getDrawable(context, ResourceIds.DrawableIds.abc_star_half_black_48dp);
                    BitmapDrawable backgroundLayer;
                    BitmapDrawable progressLayer;
                    // A star that is already a BitmapDrawable of exactly size by size is reused,
                    // and its bitmap is shared with the progress layer. Any other star is rendered
                    // into a new size by size ARGB_8888 bitmap. For example, with size 48 a 48 by
                    // 48 bitmap is reused, while a 36 by 36 one is redrawn at 48 by 48.
                    if (starDrawable instanceof BitmapDrawable && starDrawable.getIntrinsicWidth() == size && starDrawable.getIntrinsicHeight() == size) {
                        backgroundLayer = (BitmapDrawable) starDrawable;
                        progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        starDrawable.setBounds(0, 0, size, size);
                        starDrawable.draw(canvas);
                        backgroundLayer = new BitmapDrawable(bitmap);
                        progressLayer = new BitmapDrawable(bitmap);
                    }

                    // Repeating along X lets the progress layer tile the star across its bounds
                    // instead of stretching one star.
                    progressLayer.setTileModeX(Shader.TileMode.REPEAT);
                    BitmapDrawable secondaryLayer;
                    // The half star follows the same reuse-or-redraw rule but gets no tile mode.
                    if (halfStarDrawable instanceof BitmapDrawable && halfStarDrawable.getIntrinsicWidth() == size && halfStarDrawable.getIntrinsicHeight() == size) {
                        secondaryLayer = (BitmapDrawable) halfStarDrawable;
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        halfStarDrawable.setBounds(0, 0, size, size);
                        halfStarDrawable.draw(canvas);
                        secondaryLayer = new BitmapDrawable(bitmap);
                    }

                    // The layer order and the ids background, secondaryProgress and progress are
                    // what tintDrawable looks up with findDrawableByLayerId.
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
                    layerDrawable.setId(0, android.R.id.background);
                    layerDrawable.setId(1, android.R.id.secondaryProgress);
                    layerDrawable.setId(2, android.R.id.progress);
                    return layerDrawable;
                }

                // Four entries in priority order. Disabled takes the colorButtonNormal attribute
                // colour. Pressed and focused both take ColorUtils.applyAlpha of
                // colorControlHighlight and baseColor. The empty set in last place returns
                // baseColor itself.
                private ColorStateList createColorStateList(@NonNull Context context, @ColorInt int baseColor) {
                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    int highlightColor = ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlHighlight);
                    int disabledColor = ThemeUtils.getThemeAttrColor(context, ResourceIds.ThemeAttrIds.colorButtonNormal);
                    states[0] = ThemeUtils.DISABLED_STATE_SET;
                    colors[0] = disabledColor;
                    states[1] = ThemeUtils.PRESSED_STATE_SET;
                    colors[1] = ColorUtils.applyAlpha(highlightColor, baseColor);
                    states[2] = ThemeUtils.FOCUSED_STATE_SET;
                    colors[2] = ColorUtils.applyAlpha(highlightColor, baseColor);
                    states[3] = ThemeUtils.EMPTY_STATE_SET;
                    colors[3] = baseColor;
                    return new ColorStateList(states, colors);
                }

                private void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                    // Mutating first, when DrawableUtils allows it, keeps the filter from reaching
                    // other drawables that share the same constant state.
                    if (DrawableUtils.canSafelyMutate(drawable)) {
                        drawable = drawable.mutate();
                    }

                    // A null mode falls back to SRC_IN, so callers may leave the mode out.
                    if (mode == null) {
                        mode = DrawableManager.getDefaultMode();
                    }

                    drawable.setColorFilter(DrawableManager.getColorFilter(color, mode));
                }

                // Base colour is the theme's colorButtonNormal.
                private ColorStateList getEditTintList(@NonNull Context context) {
                    return this.createColorStateList(context, ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorButtonNormal));
                }

                // Base colour 0 is fully transparent in ARGB, so the default state has no visible
                // tint.
                private ColorStateList getIconTint(@NonNull Context context) {
                    return this.createColorStateList(context, 0);
                }

                @Override
                public Drawable createDrawable(@NonNull ResourceManagerInternal manager, @NonNull Context context, int resId) {
                    if (resId == ResourceIds.DrawableIds.abc_cab_background_top_material) {
                        // The internal background is layer 0 and the top image is drawn over it as
                        // layer 1.
                        return new LayerDrawable(new Drawable[]{manager.getDrawable(context, ResourceIds.DrawableIds.abc_cab_background_internal_bg), manager.getDrawable(context, ResourceIds.DrawableIds.abc_cab_background_top_mtrl_alpha)});
                    } else if (resId == ResourceIds.DrawableIds.abc_ratingbar_material) {
                        return this.createLayerDrawable(manager, context, ResourceIds.DimenIds.abc_star_big);
                    } else if (resId == ResourceIds.DrawableIds.abc_ratingbar_indicator_material) {
                        return this.createLayerDrawable(manager, context, ResourceIds.DimenIds.abc_star_medium);
                    } else {
                        // Big, medium and small star dimensions pick the size for the rating bar,
                        // indicator and small variants.
                        return resId == ResourceIds.DrawableIds.abc_ratingbar_small_material ? this.createLayerDrawable(manager, context, ResourceIds.DimenIds.abc_star_small) : null;
                    }
                }

                @Override
                public boolean tintDrawable(@NonNull Context context, int resId, @NonNull Drawable drawable) {
                    if (resId == ResourceIds.DrawableIds.abc_seekbar_track_material) {
                        LayerDrawable layers = (LayerDrawable) drawable;
                        // For the track, background and secondary progress take
                        // colorControlNormal, and progress takes colorControlActivated.
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.background), ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlActivated), DrawableManager.getDefaultMode());
                        return true;
                    } else if (resId != ResourceIds.DrawableIds.abc_ratingbar_material && resId != ResourceIds.DrawableIds.abc_ratingbar_indicator_material && resId != ResourceIds.DrawableIds.abc_ratingbar_small_material) {
                        return false;
                    } else {
                        LayerDrawable layers = (LayerDrawable) drawable;
                        // For rating bars, background uses the getThemeAttrColor form of
                        // colorControlNormal, and both progress layers use colorControlActivated.
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.background), ThemeUtils.getThemeAttrColor(context, ResourceIds.ThemeAttrIds.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlActivated), DrawableManager.getDefaultMode());
                        this.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeColor(context, ResourceIds.ThemeAttrIds.colorControlActivated), DrawableManager.getDefaultMode());
                        return true;
                    }
                }

                @Override
                public PorterDuff.Mode getTintMode(int resId) {
                    // Only the switch thumb asks for MULTIPLY. Every other id gets null.
                    return resId == ResourceIds.DrawableIds.abc_switch_thumb_material ? PorterDuff.Mode.MULTIPLY : null;
                }

                @Override
                public ColorStateList getTintList(@NonNull Context context, int resId) {
                    if (resId == ResourceIds.DrawableIds.abc_edit_text_material) {
                        return ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_edittext);
                    } else if (resId == ResourceIds.DrawableIds.abc_switch_track_mtrl_alpha) {
                        return ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_switch_track);
                    } else if (resId == ResourceIds.DrawableIds.abc_switch_thumb_material) {
                        return this.getSwitchTint(context);
                    } else if (resId == ResourceIds.DrawableIds.abc_btn_default_mtrl_shape) {
                        return this.getEditTintList(context);
                    } else if (resId == ResourceIds.DrawableIds.abc_btn_borderless_material) {
                        return this.getIconTint(context);
                    } else if (resId == ResourceIds.DrawableIds.abc_btn_colored_material) {
                        return this.getPrimaryTint(context);
                    } else if (resId != ResourceIds.DrawableIds.abc_spinner_mtrl_am_alpha && resId != ResourceIds.DrawableIds.abc_spinner_textfield_background_material) {
                        if (this.containsId(this.buttonIds, resId)) {
                            return ThemeUtils.getThemeColorStateList(context, ResourceIds.ThemeAttrIds.colorControlNormal);
                        } else if (this.containsId(this.switchIds, resId)) {
                            return ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_default);
                        } else if (this.containsId(this.neutralIds, resId)) {
                            return ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_btn_checkable);
                        } else {
                            return resId == ResourceIds.DrawableIds.abc_seekbar_thumb_material ? ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_seek_thumb) : null;
                        }
                    } else {
                        return ColorStateListUtils.getColorStateList(context, ResourceIds.ColorResIds.abc_tint_spinner);
                    }
                }

                @Override
                public boolean applyTint(@NonNull Context context, int resId, @NonNull Drawable drawable) {
                    // Starts from SRC_IN, the colorBackground attribute and alpha -1, meaning no
                    // alpha change. The first matching group overrides the attribute and, for
                    // multiply ids, the mode.
                    PorterDuff.Mode mode = DrawableManager.getDefaultMode();
                    boolean tint = false;
                    int colorAttr = android.R.attr.colorBackground;
                    int alpha = -1;
                    if (this.containsId(this.colorControlIds, resId)) {
                        colorAttr = ResourceIds.ThemeAttrIds.colorControlNormal;
                        tint = true;
                    } else if (this.containsId(this.editTextIds, resId)) {
                        colorAttr = ResourceIds.ThemeAttrIds.colorControlActivated;
                        tint = true;
                    } else if (this.containsId(this.multiplyIds, resId)) {
                        colorAttr = android.R.attr.colorBackground;
                        mode = PorterDuff.Mode.MULTIPLY;
                        tint = true;
                    } else if (resId == ResourceIds.DrawableIds.abc_list_divider_mtrl_alpha) {
                        colorAttr = android.R.attr.colorForeground;
                        // Math.round(40.8F) gives 41, which setAlpha applies on its 0 to 255
                        // scale.
                        alpha = Math.round(40.8F);
                        tint = true;
                    } else if (resId == ResourceIds.DrawableIds.abc_dialog_material_background) {
                        tint = true;
                    }

                    // Ids outside every group return false and leave the drawable untouched.
                    if (tint) {
                        if (DrawableUtils.canSafelyMutate(drawable)) {
                            drawable = drawable.mutate();
                        }

                        drawable.setColorFilter(DrawableManager.getColorFilter(ThemeUtils.getThemeColor(context, colorAttr), mode));
                        // The -1 sentinel skips setAlpha, so only the list divider changes alpha.
                        if (alpha != -1) {
                            drawable.setAlpha(alpha);
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    public static synchronized DrawableManager getInstance() {
        // Lazy creation happens under the class lock, so concurrent first calls still produce a
        // single instance.
        if (instance == null) {
            initialize();
        }

        return instance;
    }

    public static PorterDuff.Mode getDefaultMode() {
        return DEFAULT_MODE;
    }

    public static void tintDrawable(Drawable drawable, TintInfo tintInfo, int[] state) {
        // Forwards to the manager's static tinting, so it works without the instance.
        ResourceManagerInternal.tintDrawable(drawable, tintInfo, state);
    }

    public synchronized Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        // Needs resourceManager, which only initialize sets, so call this on the object returned
        // by getInstance.
        return this.resourceManager.getDrawable(context, resId);
    }

    public synchronized ColorStateList getColorStateList(@NonNull Context context, @DrawableRes int resId) {
        return this.resourceManager.getColorStateList(context, resId);
    }

    public synchronized Drawable getCachedDrawable(@NonNull Context context, @DrawableRes int resId, boolean failIfNotKnown) {
        return this.resourceManager.getCachedDrawable(context, resId, failIfNotKnown);
    }

    public synchronized Drawable getCustomDrawable(@NonNull Context context, @NonNull ResourceTheme theme, @DrawableRes int resId) {
        return this.resourceManager.getCustomDrawable(context, theme, resId);
    }

    public synchronized void clearCache(@NonNull Context context) {
        // Forwards the clear to the shared manager for the given context.
        this.resourceManager.clearCache(context);
    }

    public boolean addDrawable(@NonNull Context context, @DrawableRes int resId, @NonNull Drawable drawable) {
        return this.resourceManager.addDrawable(context, resId, drawable);
    }
}
