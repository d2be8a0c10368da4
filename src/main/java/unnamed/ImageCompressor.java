/*
 * Decodes an image at a reduced size in two stages. A bounds-only pass picks a power-of-two sample
 * size, then an exact scale brings the result within the builder's limits. compress builds on
 * compressToBitmap, writes the bitmap to outFile and recycles it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lc.btl.compress.impl.GDCompress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image as a GDCompress.Builder says: scaled down to fit maxWidth x maxHeight when
 * needScale (keeping its proportions when keepScale), then written in compressFormat at quality.
 */
public final class ImageCompressor {
    private final String srcPath;
    private final File outFile;
    private final GDCompress.Builder builder;

    public ImageCompressor(String srcPath, File outFile, GDCompress.Builder builder) {
        this.srcPath = srcPath;
        this.outFile = outFile;
        this.builder = builder;
    }

    /**
     * Leaves outFile null, so only compressToBitmap applies; compress would have no file to write.
     */
    public ImageCompressor(String srcPath, GDCompress.Builder builder) {
        this(srcPath, null, builder);
    }

    public File compress() throws IOException {
        Bitmap bitmap = compressToBitmap();
        try (OutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(builder.compressFormat, builder.quality, out);
        } finally {
            // Recycled in finally, so the decoded pixels are released whether or not writing
            // succeeds.
            bitmap.recycle();
        }
        return outFile;
    }

    public Bitmap compressToBitmap() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = builder.bitmapConfig;
        options.inSampleSize = 1;
        if (builder.needScale) {
            // Doubles while one more halving would still reach the max on either side. E.g.
            // 4000x3000 with a max of 1000x1000 goes 1, 2, 4 and stops at 4, since 500 and 375 are
            // below 1000, and the decode then gives about 1000x750.
            while (width / (options.inSampleSize * 2) >= builder.maxWidth
                    || height / (options.inSampleSize * 2) >= builder.maxHeight) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("can not decode " + srcPath);
        }
        if (builder.needScale && (bitmap.getWidth() > builder.maxWidth || bitmap.getHeight() > builder.maxHeight)) {
            float sx = (float) builder.maxWidth / bitmap.getWidth();
            float sy = (float) builder.maxHeight / bitmap.getHeight();
            // With keepScale both sides use the smaller factor, e.g. 1200x900 into 1000x1000 gives
            // 0.833 and 1000x750. Without it each side gets its own factor, giving 1000x1000.
            if (builder.keepScale) {
                sx = sy = Math.min(sx, sy);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * sx), Math.round(bitmap.getHeight() * sy), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }
}
