/*
 * Stand-in for libGDX's Android backend file access (com.badlogic.gdx.backends.android.AndroidFiles and its
 * file handle, gdx-backend-android), which is not served here. Internal files are the app's assets, read
 * through the Activity's android.content.res.AssetManager as on a device (under Robolectric: from the
 * packaged resources, which aapt built with the merged assets). Local and external files are the app's
 * files directories; classpath and absolute files are what libGDX core makes of them.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands every path to an AssetFileHandle. For Internal files, that handle reads, checks existence,
 * checks for directories and lists children through the Context's AssetManager. For all other file
 * types it defers to libGDX core's FileHandle. The local and external storage paths are taken once
 * from the Context's files directories, and external storage counts as unavailable when that
 * directory is null.
 */
class AndroidFiles implements Files {

    private final AssetManager assets;
    private final String localPath;
    private final String externalPath;

    AndroidFiles(Context context) {
        assets = context.getAssets();
        localPath = context.getFilesDir().getAbsolutePath() + "/";
        File external = context.getExternalFilesDir(null);
        externalPath = external != null ? external.getAbsolutePath() + "/" : null;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new AssetFileHandle(assets, new File(path), type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        return externalPath;
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return externalPath != null;
    }

    @Override
    public String getLocalStoragePath() {
        return localPath;
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }

    /** A file handle whose internal files are the app's assets; all other types are left to libGDX core. */
    static class AssetFileHandle extends FileHandle {
        private final AssetManager assets;

        AssetFileHandle(AssetManager assets, File file, FileType type) {
            super(file, type);
            this.assets = assets;
        }

        private String assetPath() {
            return file.getPath().replace('\\', '/');
        }

        @Override
        public InputStream read() {
            if (type != FileType.Internal) return super.read();
            try {
                return assets.open(assetPath());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        @Override
        public boolean exists() {
            if (type != FileType.Internal) return super.exists();
            try {
                assets.open(assetPath()).close();
                return true;
            } catch (IOException e) {
                return isDirectory();
            }
        }

        @Override
        public boolean isDirectory() {
            if (type != FileType.Internal) return super.isDirectory();
            try {
                return assets.list(assetPath()).length > 0;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public FileHandle[] list() {
            if (type != FileType.Internal) return super.list();
            try {
                String[] names = assets.list(assetPath());
                FileHandle[] handles = new FileHandle[names.length];
                for (int i = 0; i < names.length; i++) handles[i] = child(names[i]);
                return handles;
            } catch (IOException e) {
                throw new GdxRuntimeException("Error listing children: " + file + " (Internal)", e);
            }
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFileHandle(assets, file.getPath().length() == 0 ? new File(name) : new File(file, name), type);
        }

        @Override
        public FileHandle sibling(String name) {
            if (file.getPath().length() == 0) throw new GdxRuntimeException("Cannot get the sibling of the root.");
            String parent = file.getParent();
            return new AssetFileHandle(assets, parent == null ? new File(name) : new File(parent, name), type);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            if (parent == null) parent = new File(type == FileType.Absolute ? "/" : "");
            return new AssetFileHandle(assets, parent, type);
        }
    }
}
