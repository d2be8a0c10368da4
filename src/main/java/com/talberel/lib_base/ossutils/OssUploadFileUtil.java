/*
 * Uploads a local file's bytes as the body of an HTTP PUT request to a given URL and reports
 * whether the server answered 200. uploadFile gets the connection from createConnection, sets
 * headers and timeouts, sends the file in 1 KB chunks and reads the response code. It then closes
 * the streams and the connection in a finally block, whether the upload succeeded or failed.
 */
package com.talberel.lib_base.ossutils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OssUploadFileUtil {
    /**
     * 創建 HttpURLConnection
     */
    private static HttpURLConnection createConnection(String path,String method)throws IOException{
        URL url = new URL(path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Charsert","UTF-8");
        return connection;
    }

    /**
     * Returns true only when the response code is exactly 200; any other code, including other 2xx
     * codes, and any IOException give false. A null file throws NullPointerException at the first
     * log line, which sits outside the try.
     */
    public static boolean uploadFile(File file, String path,String contentType) {
        Log.d("oss上传结果", "uploadFile: " + file.getName());
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            connection = createConnection(path,"PUT");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestProperty("Accept-Charset", "utf-8");
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();

            outputStream = new DataOutputStream(connection.getOutputStream());
            fileInputStream = new FileInputStream(file);
            // read returns -1 at end of file, and count limits each write. For a 1324-byte file,
            // the last read returns 300, so only those 300 bytes are written.
            byte[] buffer = new byte[1024 * 1];
            int count = 0;
            while ((count = fileInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();

            // getResponseCode finishes sending the request and waits for the reply, within the
            // 10-second read timeout.
            Log.i("oss上传结果", connection.getResponseCode() + "");
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Error={}", e.getMessage());
        } finally {
            // Closes the output stream, then the file, then the connection; an IOException from an
            // earlier close skips the later ones in this block.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("Error={}", e.getMessage());
            }
        }
        // Reached after a non-200 response or a caught IOException.
        return false;
    }

}
