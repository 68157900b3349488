/*
 * Looks up a transformed resource in the disk cache and starts loading the cached file. Each
 * (source key, resource class) pair builds a ResourceCacheKey. Model loaders for the matching
 * cache file are tried in order until one can build load data whose data class has a load path.
 * All indexes live in fields, so a later startNext call picks up after the last combination or
 * loader it tried instead of starting over. The fetch reports back through onDataReady or
 * onLoadFailed, which pass the result to the FetcherReadyCallback.
 */
package app.resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * 从磁盘缓存中查找转换后的资源缓存文件,并用对应的ModelLoader加载
 */
public class DiskCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    private final DecodeHelper<?> helper;
    private final DataFetcherGenerator.FetcherReadyCallback callback;

    /**
     * 源数据key索引
     */
    private int sourceIndex;
    /**
     * 记录已经生成的 ModelLoader 的数量
     */
    private int modelLoaderIndex;
    /**
     * 缓存文件对应的ModelLoader列表
     */
    private List<ModelLoader<File, ?>> modelLoaders;

    /**
     * 资源class索引
     */
    private int resourceClassIndex = -1;

    private Key sourceKey;

    private File cacheFile;

    private ResourceCacheKey cacheKey;

    /**
     * Declared volatile so that a cancel call made from another thread sees the fetch most
     * recently assigned by startNext.
     */
    private volatile ModelLoader.LoadData<?> loadData;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {

        //加载源数据索引key
        List<Key> sourceIds = helper.getCacheKeys();
        // With no source keys there is no cache key to build, so nothing is started.
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // A File target needs no resource decoding, so it just reports no match; any other
            // target with no registered resource class has no load path and throws.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from "
                    + helper.getModelClass() + " to " + helper.getTranscodeClass());
        }
        // Steps through pairs in row order, with the resource class varying fastest; with 2 source
        // keys and 3 classes it tries (0,0), (0,1), (0,2), (1,0), (1,1), (1,2) and returns false
        // after that. The first call moves resourceClassIndex from -1 to 0.
        while (modelLoaders == null || !hasNextModelLoader()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceIds.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }
            Key sourceId = sourceIds.get(sourceIndex);
            //得到资源class
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            //得到transform对象
            Transformation<?> transformation = helper.getTransformation(resourceClass);

            //创建资源缓存key
            cacheKey = new ResourceCacheKey(helper.getArrayPool(), sourceId,
                    helper.getSignature(), helper.getWidth(), helper.getHeight(),
                    transformation, resourceClass, helper.getOptions());
            //获取缓存文件
            cacheFile = helper.getDiskCache().get(cacheKey);
            // On a cache miss, modelLoaders keeps the previous, already exhausted list, so the
            // loop moves on to the next combination.
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        //归零
        loadData = null;
        boolean started = false;
        // modelLoaderIndex is advanced before each loader is tried, so a later startNext resumes
        // with the next loader for the same cache file.
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        // False when no remaining loader for this file produced load data with a load path.
        return started;
    }


    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same fetch.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    //成功回调  onDataReady
    public void onDataReady(Object data) {
        // The source key becomes the data's key, and the resource cache key is passed as the key
        // that was tried.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    //失败回调  onLoadFailed
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    /**
     * Only valid once modelLoaders is set; startNext checks for null before calling it.
     */
    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }
}
