/*
 * Compresses image files through ImageCompressor, using settings gathered by the nested Builder,
 * which every built instance keeps a reference to. The synchronous calls (compressOne,
 * compressAll, decodeBitmap) return results directly to the caller. compressAsync instead queues
 * one task per readable path on AsyncTask.SERIAL_EXECUTOR. Each task posts start, success or error
 * messages to a main-looper Handler whose callback is this object, and handleMessage forwards them
 * to OnCompressListener. The paths list is the Builder's own list object, and both batch methods
 * remove each entry as they pass it, so a run consumes the loaded paths.
 */
package com.lc.btl.compress.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.lc.stl.helper.ContextHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.ImageCompressor;
import unnamed.ImageUtils2;

/**
 * 图像压缩工具。
 */
public class GDCompress implements Handler.Callback {
    /**
     * 日志标签。
     */
    private static final String TAG              = "lc_compress";
    /**
     * 默认文件压缩输出目录名称。
     */
    private static final String DEFAULT_DISK_CACHE_DIR = "lc_compress_img_cache";
    /**
     * 消息事件标识_压缩开始。
     */
    private static final int    MSG_COMPRESS_START    = 1;
    /**
     * 消息事件标识_压缩成功。
     */
    private static final int    MSG_COMPRESS_SUCCESS  = 0;
    /**
     * 消息事件标识_压缩异常。
     */
    private static final int    MSG_COMPRESS_ERROR    = 2;

    /**
     * Kept whole because each ImageCompressor receives the builder itself, which carries the
     * scale, size, format, config and quality settings, rather than copies of those fields.
     */
    public Builder builder;

    /**
     * Same list instance as builder.paths, so removals during compressAll or compressAsync also
     * empty the Builder's list; a later build of that Builder sees only paths loaded afterwards.
     */
    public List<String>        paths;
    /**
     * Used by getOutputFile as the complete output file path, not as a directory; when set, every
     * call returns that same path.
     */
    public String              compressImgPath;
    public OnCompressListener  compressListener;
    /**
     * Bound to the main looper so handleMessage, and with it every listener callback, runs on the
     * main thread even though compression runs on the executor thread.
     */
    public Handler             handler;
    /**
     * Consulted only in compressAsync through ImageUtils2.needCompress; compressOne and
     * compressAll compress regardless of it.
     */
    public int                 ignoreBy;

    /**
     * 构造函数。
     * @param builder 图像压缩工具构造器
     */
    public GDCompress(Builder builder) {
        this.builder = builder;
        this.paths = builder.paths;
        this.compressImgPath = builder.compressImgPath;
        this.compressListener = builder.compressListener;
        this.ignoreBy = builder.ignoreBy;
        // The two-argument Handler constructor routes every message to this object's
        // handleMessage.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns null when there is no external cache directory or the subdirectory cannot be
     * created.
     */
    @Nullable
    public final File getDefaultCacheDir(@NonNull Context context) {
        return getOrCreateDir(context, DEFAULT_DISK_CACHE_DIR);
    }

    @Nullable
    public final File getOrCreateDir(@NonNull Context context, @NonNull String dirName) {
        File result = null;
        // Context.getExternalCacheDir can return null when external storage is unavailable, which
        // is the else branch below.
        File cacheDir = context.getExternalCacheDir();
        if(cacheDir != null) {
            File dir = new File(cacheDir, dirName);
            // Accepts an existing directory or a successful mkdirs; if a plain file already holds
            // that name, both tests fail and null is returned.
            if((dir.exists() && dir.isDirectory()) || dir.mkdirs()) {
                result = dir;
            }
        }
        else if(Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, "default disk cache dir is null");
        }

        return result;
    }

    /**
     * 压缩单个文件--同步执行。
     * @param path 待压缩文件路径
     * @return 输出压缩文件
     * @throws Exception 异常信息处理
     */
    @WorkerThread
    public final File compressOne(String path) throws Exception {
        // Checks neither readability nor ignoreBy and leaves the paths list untouched; the output
        // file is resolved before compressing, and any exception from ImageCompressor reaches the
        // caller.
        return new ImageCompressor(path, getOutputFile(ImageUtils2.getSuffix(path)), builder).compress();
    }

    /**
     * 压缩多个文件--同步执行。
     * @return 输出压缩文件列表
     * @throws Exception 异常信息
     */
    @WorkerThread
    public final List<File> compressAll() throws Exception {
        List<File> files = new ArrayList<>();
        // An explicit Iterator is used so entries can be removed while looping; unreadable paths
        // are skipped without an error but still removed. If a compress call throws, the loop
        // stops with that path still in the list, while earlier paths are already gone. For
        // example, with paths [a, b] where b fails, a is removed and [b] remains.
        Iterator<String> iterator = paths.iterator();
        while(iterator.hasNext()) {
            String path = iterator.next();
            if(ImageUtils2.canRead(path)) {
                files.add(new ImageCompressor(path, getOutputFile(ImageUtils2.getSuffix(path)), builder).compress());
            }
            iterator.remove();
        }

        return files;
    }

    /**
     * 解码单个文件--同步执行。
     * @param path 待解码文件路径
     * @return 输出位图
     * @throws Exception 异常
     */
    @WorkerThread
    public final Bitmap decodeBitmap(String path) throws Exception {
        // Uses the ImageCompressor constructor without an output file, so nothing is written and
        // the result stays in memory.
        return new ImageCompressor(path, builder).compressToBitmap();
    }

    /**
     * 压缩多个文件--异步执行。
     */
    @UiThread
    public final void compressAsync() {
        // An empty or null list is reported to the listener on the calling thread, before any task
        // runs.
        if(paths == null || paths.size() == 0) {
            if(compressListener != null) {
                compressListener.onError(new NullPointerException("image file cannot be null"));
            }
        }

        // The loop itself runs on the calling thread and removes each path right after queuing it,
        // so the list is empty on return while the tasks are still pending. SERIAL_EXECUTOR runs
        // the queued tasks one at a time in order, so for paths [a, b] the listener sees start(a),
        // result(a), start(b), result(b).
        for(Iterator<String> iterator = paths.iterator();iterator.hasNext();) {
            final String path = iterator.next();
            if(ImageUtils2.canRead(path)) {
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The start message is posted once per file, so onStart fires for
                            // every queued path, not once per batch.
                            handler.sendMessage(handler.obtainMessage(MSG_COMPRESS_START));
                            File result;
                            // A file that needCompress rejects for the ignoreBy threshold is
                            // reported as success with the original file, untouched.
                            if (ImageUtils2.needCompress(ignoreBy, path)) {
                                result = new ImageCompressor(path, getOutputFileOf(GDCompress.this, ImageUtils2.getSuffix(path)), builder).compress();
                            } else {
                                result = new File(path);
                            }

                            handler.sendMessage(handler.obtainMessage(MSG_COMPRESS_SUCCESS, result));
                        }
                        catch(IOException e) {
                            handler.sendMessage(handler.obtainMessage(MSG_COMPRESS_ERROR, e));
                        }
                        catch(Exception e) {
                            handler.sendMessage(handler.obtainMessage(MSG_COMPRESS_ERROR, e));
                        }
                    }
                });
            }
            else if(compressListener != null) {
                // Reported at once on the calling thread, so this error can reach the listener
                // before callbacks of tasks queued earlier in the loop.
                compressListener.onError(new IllegalArgumentException("can not read the path : " + path));
            }
            iterator.remove();
        }
    }

    /**
     * @param format Bitmap.CompressFormat格式,作为文件后缀名
     * @return 压缩输出文对象件
     * @throws NullPointerException 空指针异常
     */
    public final File getOutputFile(String format) throws NullPointerException {
        // Without compressImgPath, each call generates a new path and does not store it.
        // The name is millis, then a random int that may be negative, then format.
        // For example, dir + "/" + 1234 + -56 + ".jpg" gives "dir/1234-56.jpg". format is appended
        // verbatim, so it needs its own dot; an empty format gives ".jpg". A null cache dir
        // surfaces as the declared NullPointerException.
        if(TextUtils.isEmpty(compressImgPath)) {
            return new File(getDefaultCacheDir(ContextHelper.getAppContext()).getAbsolutePath()
                + "/" + System.currentTimeMillis() + (int)(1000 * new Random().nextLong())
                + (TextUtils.isEmpty(format) ? ".jpg" : format));
        }

        return new File(compressImgPath);
    }

    /**
     * 回调通知_异步压缩图片。
     * @param message 消息载体，回调通知
     * @return 是否处理业务后，终止Handler后续的消息循环
     */
    @Override
    public boolean handleMessage(Message message) {
        // Returning false makes Handler fall through to its own handleMessage, which does nothing
        // for a plain Handler, so messages are dropped when there is no listener.
        if(this.compressListener == null) {
            return false;
        }

        switch(message.what) {
            case MSG_COMPRESS_START:
                compressListener.onStart();
                break;
            case MSG_COMPRESS_SUCCESS:
                // The success payload is the File set by the task, either the compressed output or
                // the original file when compression was skipped.
                compressListener.onSuccess((File) message.obj);
                break;
            case MSG_COMPRESS_ERROR:
                compressListener.onError((Throwable) message.obj);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * @return 图像压缩构造器
     */
    public static Builder getBuilder(GDCompress compress) {
        // These static helpers only delegate to the instance; the Builder's entry methods go
        // through them.
        return compress.builder;
    }

    /**
     * 异步调用压缩接口。
     */
    public static void launchCompress(GDCompress compress) {
        compress.compressAsync();
    }

    /**
     * 压缩多个文件--同步执行。
     * @return 输出压缩文件列表
     */
    public static List compressAllFiles(GDCompress compress) throws Exception {
        return compress.compressAll();
    }

    /**
     * @param format Bitmap.CompressFormat格式,作为文件后缀名
     * @return 图像压缩输出文件
     * @throws NullPointerException 空指针异常
     */
    public static File getOutputFileOf(GDCompress compress, String format) throws NullPointerException {
        return compress.getOutputFile(format);
    }

    /**
     * 压缩单个文件--同步执行。
     * @param path 待压缩文件路径
     * @return 输出压缩文件
     * @throws Exception 异常信息
     */
    public static File compressFile(GDCompress compress, String path) throws Exception {
        return compress.compressOne(path);
    }

    /**
     * 解码单个文件--同步执行。
     * @param path 待解码文件路径
     * @return 输出位图
     * @throws Exception 异常
     */
    public static Bitmap decodeBitmapOf(GDCompress compress, String path) throws Exception {
        return compress.decodeBitmap(path);
    }

    /**
     * @return 图像压缩阈值门槛
     */
    public static int getIgnoreBy(GDCompress compress) {
        return compress.ignoreBy;
    }

    /**
     * 回调通知-异步压缩图片。
     * @return 消息载体，回调通知
     */
    public static Handler getHandler(GDCompress compress) {
        return compress.handler;
    }

    /**
     * 图像压缩入口构造器。
     */
    public static class Builder {
        /**
         * Default threshold handed to ImageUtils2.needCompress; it affects only the asynchronous
         * path.
         */
        public int                   ignoreBy        = 1000;           // 图像压缩阈值门槛
        public boolean               needScale       = true;           // 是否需要缩放原图
        public boolean               keepScale       = true;           // 保持原比例或者原图最大宽高
        public int                   maxWidth        = 1080;           // 压缩目标图_最大尺寸_宽度
        public int                   maxHeight       = 1920;           // 压缩目标图_最大尺寸_高度
        public Bitmap.CompressFormat compressFormat  = Bitmap.CompressFormat.JPEG;// 压缩目标图_目标格式
        public Bitmap.Config         bitmapConfig    = Bitmap.Config.ARGB_8888;  // 压缩目标图_压缩质量
        public int                   quality         = 80;             // 压缩目标图_像素质量
        /**
         * Shared with every GDCompress built from this Builder, and emptied by their batch runs.
         */
        public List<String>          paths           = new ArrayList<>();   // 待压缩文件路径集合
        /**
         * Treated as a full output file path by getOutputFile, despite the directory wording.
         */
        public String                compressImgPath;                  // 输出压缩文件目录
        public OnCompressListener    compressListener;                 // 异步回调

        public static List getPaths(Builder builder) {
            return builder.paths;
        }

        public static String getCompressImgPath(Builder builder) {
            return builder.compressImgPath;
        }

        public static OnCompressListener getCompressListener(Builder builder) {
            return builder.compressListener;
        }

        public static int getIgnoreBy(Builder builder) {
            return builder.ignoreBy;
        }

        /**
         * @return 构造器构造图算法工具工厂方法
         */
        public final GDCompress build() {
            // Each call creates a new instance with its own main-looper Handler, but all of them
            // share this Builder and its paths list.
            return new GDCompress(this);
        }

        /**
         * 图像压缩入口_获取压缩目标图像的文件实例--同步
         * @param srcFile 待压缩文件
         * @return 输出压缩文件
         */
        public File get(File srcFile) throws Exception {
            // Builds a fresh instance and compresses only srcFile; the loaded paths are neither
            // used nor removed.
            return GDCompress.compressFile(this.build(), srcFile.getAbsolutePath());
        }

        /**
         * 图像压缩入口_获取压缩目标图像的文件实例--同步
         * @param srcPath 待压缩文件路径
         * @return 输出压缩文件
         */
        public File get(String srcPath) throws Exception {
            return GDCompress.compressFile(this.build(), srcPath);
        }

        /**
         * 图像压缩入口_ignoreBy属性设置项。
         * @param ignoreBy 图像压缩阈值门槛
         * @return Builder
         */
        public Builder ignoreBy(int ignoreBy) {
            this.ignoreBy = ignoreBy;
            return this;
        }

        /**
         * 图像压缩入口_压缩图像文件集合--同步--通常压缩运行在工作线程中。
         * @return 图像文件集合
         * @throws Exception 异常
         */
        public List<File> get() throws Exception {
            // Compresses and drains every loaded path, so calling get() twice returns an empty
            // list the second time unless more paths were loaded in between.
            return GDCompress.compressAllFiles(this.build());
        }

        /**
         * @param srcFile 待压缩图片
         * @return 同步获取图片格式
         * @throws Exception 异常信息
         */
        public Bitmap getBitmap(File srcFile) throws Exception {
            // Decodes without writing any output file; loaded paths are ignored.
            return GDCompress.decodeBitmapOf(this.build(), srcFile.getAbsolutePath());
        }

        /**
         * @param srcFile 待压缩图片
         * @return 同步获取图片格式
         * @throws Exception 异常信息
         */
        public Bitmap getBitmap(String srcFile) throws Exception {
            return GDCompress.decodeBitmapOf(this.build(), srcFile);
        }

        /**
         * 图像压缩入口_启动压缩任务。
         */
        public void launch() {
            // compressAsync is marked @UiThread, so launch belongs on the main thread; it returns
            // as soon as the tasks are queued.
            GDCompress.launchCompress(this.build());
        }

        /**
         * 图像压缩入口_加载待压缩资源-路径。
         * @param path 文件路径
         * @return 图像压缩入口
         */
        public Builder load(String path) {
            this.paths.add(path);
            return this;
        }

        /**
         * 图像压缩入口_加载待压缩资源-文件。
         * @param file 文件
         * @return 图像压缩入口
         */
        public Builder load(File file) {
            this.paths.add(file.getAbsolutePath());
            return this;
        }

        /**
         * 图像压缩入口_加载待压缩资源-图像文件集合。
         * @param list 文件集合
         * @return 图像压缩入口
         */
        public Builder load(List<String> list) {
            // Duplicates are kept, so a path loaded twice is compressed twice, each time to a new
            // generated name unless compressImgPath is set.
            this.paths.addAll(list);
            return this;
        }

        /**
         * @param path 图像压缩输出文件地址
         * @return 图像压缩入口
         */
        public Builder setCompressImgPath(String path) {
            this.compressImgPath = path;
            return this;
        }

        /**
         * 图像压缩入口_压缩接口回调监听器设置项。
         * @param listener 压缩接口回调监听器
         * @return 图像压缩入口
         */
        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /**
         * @param keepScale 是否保持原比例
         * @return 图像压缩入口
         */
        public Builder setKeepScale(boolean keepScale) {
            this.keepScale = keepScale;
            return this;
        }

        /**
         * 图像压缩入口_适用比例缩小的最大高度设置项。
         * @param maxHeight 适用比例缩小的最大高度
         * @return 图像压缩入口
         */
        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * 图像压缩入口_适用比例缩小的最大宽度设置项。
         * @param maxWidth 适用比例缩小的最大宽度
         * @return 图像压缩入口
         */
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * 图像压缩入口_压缩目标图片格式。
         * @param format 目标图片格式。
         * @return 图像压缩入口
         */
        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            this.compressFormat = format;
            return this;
        }

        /**
         * 图像压缩入口_压缩目标图片质量(ARGB)通道。
         * @param config 目标图片质量
         * @return 图像压缩入口
         */
        public Builder setBitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        /**
         * 图像压缩入口_值越高,压缩的图片文件越大,模糊失真可能越小。
         * @param quality 目标图片质量
         * @return 图像压缩入口
         */
        public Builder setQuality(int quality) {
            // Stored unchecked; ImageCompressor reads it from the builder.
            this.quality = quality;
            return this;
        }

        /**
         * 图像压缩入口_压缩目标目标比例(宽/高)设置项。
         * @param needScale 应用新比例之后缩小源图片
         * @return 图像压缩入口
         */
        public Builder setNeedScale(boolean needScale) {
            this.needScale = needScale;
            return this;
        }
    }
}
