package app.resources;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Bitmap对象池
 */
public interface BitmapPool {
    /**
     * @return 最大值
     */
    long getMaxSize();

    /**
     * 根据给定大小参数修改大小。
     */
    void setSizeMultiplier(float sizeMultiplier);

    /**
     * 应将给定的bitmap放回对象池或强制将给定的bitmap回收。
     */
    void put(Bitmap bitmap);

    /**
     * 返回具有精确指定的宽度、高度和配置的bitmap。
     */
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * 获取脏的bitmaps的对象。
     * Unlike get, getDirty may return a bitmap that still holds old pixels, so callers must
     * overwrite every pixel they use.
     */
    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * 清理缓存的所有图片
     */
    void clearMemory();
    /**
     * 根据给定的级别修整对象池。
     */
    void trimMemory(int level);
}
