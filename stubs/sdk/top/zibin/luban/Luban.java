// Stand-in for the Luban image compressor. launch() works on a background thread: each input file
// no bigger than ignoreBy KB is handed back as it is; a larger one is decoded at a reduced sample
// size (longest side about 1280 px) and written as a JPEG into the target directory (the app's cache
// directory when none is set). Callbacks run on the main thread: onStart once, then onSuccess per
// file, or onError for a file that cannot be read or written.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> inputs = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            inputs.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            inputs.add(file);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof File) {
                    inputs.add((File) item);
                } else if (item instanceof Uri) {
                    inputs.add(new File(((Uri) item).getPath()));
                } else if (item != null) {
                    inputs.add(new File(item.toString()));
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<File> files = new ArrayList<>(inputs);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File input : files) {
                        try {
                            final File out = compress(input);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSuccess(out);
                                    }
                                }
                            });
                        } catch (final IOException | RuntimeException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }

        private File compress(File input) throws IOException {
            if (!input.isFile()) {
                throw new IOException("not a file: " + input);
            }
            if (input.length() <= ignoreByKb * 1024L) {
                return input;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(input.getAbsolutePath(), bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            if (longest <= 0) {
                throw new IOException("not an image: " + input);
            }
            int sample = 1;
            while (longest / (sample * 2) >= 1280) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(input.getAbsolutePath(), opts);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + input);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) {
                    throw new IOException("cannot write " + out);
                }
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
