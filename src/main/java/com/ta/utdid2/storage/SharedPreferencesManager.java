/*
 * Stores string-keyed maps as XML files, one per name, in a directory fixed at construction, and
 * caches one SharedPreferencesImpl per file under the static sLock. getSharedPreferences first
 * restores a leftover ".bak" file, then reads the XML through XmlUtils, and either creates and
 * caches an instance or refreshes an outdated one. Edits collect in an EditorImpl. Its commit
 * applies them to the in-memory map and writes the whole map through persist, which keeps the old
 * file as the backup until the new one is fully written. A successful write marks the instance
 * outdated, so the next lookup rereads the file, and change listeners are called after sLock is
 * released.
 */
package com.ta.utdid2.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class SharedPreferencesManager {

    public final Object fileLock = new Object();

    /**
     * Static, so it is shared by every manager and, through getLock, by every commit; cache access
     * and file writes are serialized process-wide.
     */
    public static final Object sLock = new Object();

    /**
     * Entries are added and refreshed only in getSharedPreferences.
     */
    public HashMap<File, SharedPreferencesImpl> cache = new HashMap<>();

    public File directory;

    /**
     * A null or empty path throws RuntimeException; the directory itself is neither checked nor
     * created here.
     */
    public SharedPreferencesManager(String path) {
        if (null != path && path.length() > 0) {
            directory = new File(path);
        } else {
            throw new RuntimeException("Directory can not be empty");
        }
    }

    private File getDirectory() {
        synchronized (fileLock) {
            return directory;
        }
    }

    /**
     * For name "user" this gives <directory>/user.xml; a name containing the path separator makes
     * childFile throw IllegalArgumentException.
     */
    private File fileNamed(String name) {
        return childFile(getDirectory(), name + ".xml");
    }

    /**
     * A cached instance that is not outdated is returned without touching the disk; otherwise the
     * file is read outside sLock, and mode only matters when a new instance is created.
     */
    public Preferences getSharedPreferences(String name, int mode) {
        SharedPreferencesImpl sp;
        File file = fileNamed(name);

        synchronized (sLock) {
            sp = cache.get(file);
            if (sp != null && !sp.isOutdated()) {
                // 可以从缓存中返回值
                return sp;
            }
        }

        Map<String, Object> originalAll = null;

        // A backup means an earlier persist did not finish, so the main file may be partial; the
        // backup replaces it before reading.
        File backupFile = toBackupFile(file);
        synchronized (sLock) {
            if (backupFile.exists()) {
                file.delete();
                backupFile.renameTo(file);
            }
        }

        // 在这里，读取数据
        if (file.exists() && file.canRead()) {
            // 这里只捕捉读取时候的问题
            try {
                // Any open or parse failure leaves originalAll null, which gives a new instance an
                // empty map and leaves an outdated instance's data as it was, because setData
                // ignores null.
                FileInputStream str = new FileInputStream(file);
                try {
                    originalAll = (Map<String, Object>) XmlUtils.readMapXml(str);
                } catch (XmlPullParserException parseError) {
                    // 解析失败时重新读出原始内容，数据保持为空
                    byte[] bytes = null;
                    try {
                        str.close();
                        str = new FileInputStream(file);
                        bytes = new byte[str.available()];
                        str.read(bytes);
                    } catch (Exception ignored) {
                    } finally {
                        if (str != null) {
                            str.close();
                        }
                    }

                } finally {
                    if (str != null) {
                        str.close();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        synchronized (sLock) {
            if (sp != null) {
                // 缓存中的实例已过期，更新其数据
                sp.setData(originalAll);
            } else {
                // Re-checking under sLock keeps the first stored instance when two threads load
                // the same file at once, so both callers get the same object.
                sp = cache.get(file);
                if (sp == null) {
                    sp = new SharedPreferencesImpl(file, mode, originalAll);
                    cache.put(file, sp);
                } // 并发时，sp被其它线程创建了
            }
        }

        return sp;
    }

    private File childFile(File dir, String child) {
        // Rejects names like "a/b", so every preference file lies directly inside the directory.
        if (child.indexOf(File.separatorChar) >= 0) {
            throw new IllegalArgumentException("File " + child + " contains a path separator");
        }
        return new File(dir, child);
    }

    /**
     * 返回缓存文件的备份文件
     *
     * @param file 缓存文件
     * @return 备份文件
     */
    public static File getBackupFile(File file) {
        return toBackupFile(file);
    }

    /**
     * Exposes sLock so that EditorImpl.commit serializes with the cache work in
     * getSharedPreferences.
     */
    public static Object getLock() {
        return sLock;
    }

    /**
     * In-memory map for one XML file. Reads and data swaps lock on the instance, and the outdated
     * flag tells getSharedPreferences to reload from disk.
     */
    public static final class SharedPreferencesImpl implements Preferences {
        public static final Object sSentinel = new Object();

        /**
         * 文件 + 数据 + 关联的侦听器
         */
        public final File file;

        public final File backupFile;

        public final int mode;

        /**
         * Replaced as a whole by setData on reload; commit changes it in place and persist writes
         * it.
         */
        public Map data;

        public boolean outdated = false;

        /**
         * Weak keys drop a listener once nothing else references it; commit reads only the key
         * set.
         */
        public WeakHashMap<OnChangeListener, Object> listeners;

        /**
         * A null initData, as after a missing or unreadable file, starts the instance with an
         * empty HashMap.
         */
        public SharedPreferencesImpl(File file, int mode, Map initData) {
            this.file = file;
            this.backupFile = getBackupFile(file);
            this.mode = mode;
            this.data = initData == null ? new HashMap() : initData;
            listeners = new WeakHashMap<>();
        }

        /**
         * A null map is ignored, so a failed reread keeps the current contents.
         */
        public void setData(Map data) {
            if (data != null) {
                synchronized (this) {
                    this.data = data;
                }
            }
        }

        public void setOutdated(boolean outdated) {
            synchronized (this) {
                this.outdated = outdated;
            }
        }

        public boolean isOutdated() {
            synchronized (this) {
                return this.outdated;
            }
        }

        @Override
        public boolean exists() {
            return file != null && new File(file.getAbsolutePath()).exists();
        }

        @Override
        public Map<String, ?> getAll() {
            synchronized (this) {
                // Returns a copy, so callers cannot change data through the result.
                return new HashMap<>(data);
            }
        }

        @Override
        public String getString(String key, String defaultValue) {
            synchronized (this) {
                // A stored value of another type throws ClassCastException; a missing key or a
                // null value gives defaultValue.
                String v = (String) data.get(key);
                return v != null ? v : defaultValue;
            }
        }

        @Override
        public long getLong(String key, long defaultValue) {
            synchronized (this) {
                Long v = (Long) data.get(key);
                return v != null ? v : defaultValue;
            }
        }

        @Override
        public Editor edit() {
            // Each call returns a new editor with its own pending map; nothing reaches data until
            // commit.
            return new EditorImpl();
        }

        public final class EditorImpl implements Editor {

            /**
             * Maps each key to its new value; the editor itself as the value marks the key for
             * removal.
             */
            public final Map<String, Object> pending = new HashMap();

            /**
             * Applied before pending in commit, so clear() followed by putString("k", v) leaves
             * only "k".
             */
            public boolean clearRequested = false;

            @Override
            public Editor putString(String key, String value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Editor putLong(String key, long value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Editor putFloat(String key, float value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Editor putInt(String key, int value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Editor putBoolean(String key, boolean value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            /**
             * Applies the batch and writes the file while holding the global sLock, then calls
             * listeners after releasing it. The result is persist's return value, and the
             * in-memory map keeps the changes even if the write fails.
             */
            @Override
            public boolean commit() {
                ArrayList<String> keysModified;
                Set<OnChangeListener> listeners;

                boolean hasListeners;
                boolean result;
                synchronized (getLock()) {
                    // Listeners are copied into a set here, so the callbacks later run over this
                    // snapshot even if the weak map changes.
                    hasListeners = getListeners(SharedPreferencesImpl.this).size() > 0;
                    keysModified = null;
                    listeners = null;
                    if (hasListeners) {
                        keysModified = new ArrayList();
                        listeners = new HashSet(getListeners(SharedPreferencesImpl.this).keySet());
                    }

                    // The instance lock keeps getters from seeing a half-applied batch, and the
                    // editor lock keeps put calls from changing pending during the loop.
                    synchronized (SharedPreferencesImpl.this) {
                    synchronized (this) {
                        if (clearRequested) {
                            getData(SharedPreferencesImpl.this).clear();
                            clearRequested = false;
                        }

                        for (Map.Entry<String, Object> e : pending.entrySet()) {
                            String k = e.getKey();
                            Object v = e.getValue();
                            if (v == this) {
                                getData(SharedPreferencesImpl.this).remove(k); // 表示需要删除
                            } else {
                                getData(SharedPreferencesImpl.this).put(k, v);
                            }

                            // Keys are recorded in pending's HashMap iteration order, which is
                            // unspecified.
                            if (hasListeners) {
                                keysModified.add(k);
                            }
                        }

                        pending.clear();
                    }
                    }

                    // 这里调用保存文件
                    result = persist(SharedPreferencesImpl.this);
                    // Marking the instance outdated makes the next getSharedPreferences for this
                    // file reread it from disk.
                    if (result) {
                        SharedPreferencesImpl.this.setOutdated(true);
                    }
                }

                if (hasListeners) {
                    // Walks the recorded keys from last to first and calls every snapshot listener
                    // for each; with 2 keys and 3 listeners that is 6 calls.
                    for (int i = keysModified.size() - 1; i >= 0; --i) {
                        String key = (String) keysModified.get(i);
                        for (OnChangeListener listener : listeners) {
                            if (listener != null) {
                                listener.onChanged(SharedPreferencesImpl.this, key);
                            }
                        }
                    }
                }
                return result;
            }

            @Override
            public Editor clear() {
                synchronized (this) {
                    clearRequested = true;
                    return this;
                }
            }

            @Override
            public Editor remove(String key) {
                synchronized (this) {
                    // 以编辑器自身作为删除标记
                    pending.put(key, this);
                    return this;
                }
            }

        }

        /**
         * If a backup already exists, it is the last complete copy, so the current file is deleted
         * rather than renamed. Otherwise the current file is moved to the backup first. Returns
         * false if that rename, the open or the write fails. A failed write deletes the partial
         * file so that the backup is restored on the next load.
         */
        public static boolean persist(SharedPreferencesImpl impl) {
            Map content = impl.data;

            if (impl.file.exists()) {
                if (!impl.backupFile.exists()) {
                    if (!impl.file.renameTo(impl.backupFile)) {
                        return false;
                    }
                } else {
                    impl.file.delete();
                }
            }

            // 写入，再删除备份文件
            try {
                FileOutputStream str = impl.openOutput(impl.file);
                if (str == null) {
                    return false;
                } else {
                    try {
                        XmlUtils.writeMapXml(content, str);
                    } finally {
                        str.close();
                    }
                    // The backup is removed only after the new file has been written and closed.
                    impl.backupFile.delete();
                    return true;
                }
            } catch (Exception e) {
                if (impl.file.exists()) {
                    impl.file.delete();
                }

                return false;
            }
        }

        /**
         * When the file cannot be opened, creates the parent directory (one level, via mkdir) and
         * retries once; null means the directory could not be made or the retry failed too.
         */
        private FileOutputStream openOutput(File f) {
            FileOutputStream str = null;
            try {
                str = new FileOutputStream(f);
            } catch (FileNotFoundException f1) {
                if (!f.getParentFile().mkdir()) {
                    return null;
                } else {
                    try {
                        str = new FileOutputStream(f);
                        return str;
                    } catch (FileNotFoundException f2) {
                        return null;
                    }
                }
            }

            return str;
        }

        public static Map getData(SharedPreferencesImpl impl) {
            return impl.data;
        }

        public static WeakHashMap getListeners(SharedPreferencesImpl impl) {
            return impl.listeners;
        }


    }

    /**
     * Appends ".bak" to the full path; for example, prefs/user.xml becomes prefs/user.xml.bak.
     */
    public static File toBackupFile(File file) {
        return new File(file.getPath() + ".bak");
    }

}
