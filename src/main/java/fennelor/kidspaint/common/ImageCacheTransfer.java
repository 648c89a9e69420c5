/*
 * Moves paint files between the device cache and remote servers over HttpURLConnection.
 * prepareCache builds cache paths from an MD5 of the brush URL and, when the brush image, its .ly1
 * copy or the .stk file is absent, fetches them through downloadToFile, which streams a response
 * to disk and, for .png targets, duplicates the image as .ly1 via copyFile. submitPaintWork goes
 * the other way: it derives the sibling .stk and, for type 0, .bkg paths from a saved image and
 * sends them with the form params through postMultipartForm. uploadImage is a separate POST path
 * that recompresses png/jpg images as JPEG and sends them as one multipart part.
 */
package fennelor.kidspaint.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.ad.AdCacheFiles;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * All members are static and the class keeps no state between calls beyond the two timeout
 * constants.
 */
public class ImageCacheTransfer {
    /**
     * download files
     */
    private static final int    READ_TIMEOUT_MS    = 300000;
    /**
     * 15000 ms is fifteen seconds, shared as the connect timeout by downloadToFile and
     * postMultipartForm.
     */
    private static final int    CONNECT_TIMEOUT_MS = 15000;

    /**
     * Returns false when the source is missing, is not a regular file, is unreadable or any
     * exception occurs; an existing file at newPath is overwritten.
     */
    private static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if(!oldFile.exists()){
                AppLogger.INSTANCE.log("copyFile:  oldFile not exist.");
                return false;
            }else if(!oldFile.isFile()){
                AppLogger.INSTANCE.log("copyFile:  oldFile not file.");
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            }else if(!oldFile.canRead()){
                AppLogger.INSTANCE.log("copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            // Copies in 1024-byte chunks until read returns -1, writing only the byteRead bytes
            // actually filled so the last partial chunk adds no padding.
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns true only when some line of the server response equals "ok"; a failure while
     * building or sending the body is logged and the response is still read if a connection was
     * opened.
     */
    @SuppressWarnings("resource")
    private static boolean uploadImage(String filename) {
        boolean res = false;

        InputStream is;
        byte[] imageData;
        HttpURLConnection conn = null;
        // The suffix test is case-sensitive and has no dot, so "photo.JPG" takes the uncompressed
        // path while any name ending in "png" is decoded.
        if (!filename.endsWith("png") && !filename.endsWith("jpg") && !filename.endsWith("jpeg")) {
            imageData = null;
        } else {
            Bitmap bm = BitmapFactory.decodeFile(filename);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at quality 100 and then retries at 90, 80 and so on; the loop stops once
            // length/1024 is at most 100, so a 103423-byte result (100 KB after integer division)
            // is accepted while 103424 bytes forces another pass.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 90;
            while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;// 每次都减少10
            }
            imageData = baos.toByteArray();
        }
        // The body is framed as "--*****", the part header, a blank line, the image bytes, then
        // "--*****--"; the same boundary must appear in the Content-Type header.
        final String boundary = "*****";
        final String crlf = "\r\n";
        final String twoHyphens = "--";
        try {
            if (imageData != null) { // png和jpg会压缩上传
                is = new ByteArrayInputStream(imageData);
            } else { // 其他格式不压缩上传
                File myFile = new File(filename);
                is = new FileInputStream(myFile);
            }

            URL url = new URL(fennelor.kidspaint.foundation.BaseUrl.of("https://www.paint-host.example/draw_server/index.php/api/Vote/upload/"));
            conn = (HttpURLConnection) url.openConnection();

            conn.setDoInput(true); // inputstream
            conn.setDoOutput(true); // outputstream
            conn.setUseCaches(false); // data not cached
            conn.setRequestMethod("POST"); // method is POST

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // write form data
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream()); // outputstream

            dos.writeBytes(twoHyphens + boundary + crlf);
            dos.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";filename=\""
                    + filename + "\"" + crlf);
            dos.writeBytes(crlf);

            // Each pass reads at most 1 MB, sized by what the stream reports as available; the
            // loop ends when read returns 0 or -1.
            int bytesAvailable = Math.min(is.available(), 1024 * 1024);
            byte[] buf = new byte[bytesAvailable];
            int c = is.read(buf, 0, bytesAvailable);
            while (c > 0) {
                dos.write(buf, 0, bytesAvailable);
                bytesAvailable = Math.min(is.available(), 1024 * 1024);
                c = is.read(buf, 0, bytesAvailable);
            }
            dos.writeBytes(crlf);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
            AppLogger.INSTANCE.log("File is written");
            is.close();
            dos.flush();
            dos.close();
        } catch (MalformedURLException e) {
            AppLogger.INSTANCE.log("error: " + e.getMessage());
        } catch (IOException e) {
            AppLogger.INSTANCE.log("error: " + e.getMessage());
        }

        // read response
        if (conn == null) {
            // conn stays null only when the failure happened before openConnection returned, in
            // which case false is returned without reading anything.
            return res;
        }
        try {
            DataInputStream ds = new DataInputStream(conn.getInputStream());
            String line;
            // A later line that is not "ok" does not clear res, so one matching line anywhere in
            // the response is enough.
            while ((line = ds.readLine()) != null) {
                AppLogger.INSTANCE.log("server response:" + line);
                if (line.equals("ok")) {
                    res = true;
                }
            }
            ds.close();
        } catch (IOException e) {
            AppLogger.INSTANCE.log("error: " + e.getMessage());
        }
        return res;
    }

    /**
     * Same as downloadToFile with the .ly1 copy enabled for .png targets.
     */
    private static boolean downloadFile(String srcUrl, String distPath) {
        return downloadToFile(srcUrl, distPath, true);
    }

    // 从网络下载一个文件
    private static boolean downloadToFile(String srcUrl, String distPath, boolean createStk) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        boolean isOk = false;
        // Returns true only after the whole body is written and, when a .ly1 copy is made, only if
        // that copy also succeeds.
        try {
            long start = System.currentTimeMillis();

            URL url = new URL(fennelor.kidspaint.foundation.BaseUrl.of(srcUrl));
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.connect();

            inputStream = connection.getInputStream();
            int fileSize = connection.getContentLength();
            // getContentLength is -1 when the server sends no length, so responses without a
            // Content-Length header are rejected here before any file is created; the finally
            // block still closes the input stream.
            if (fileSize <= 0) {
                AppLogger.INSTANCE.log("download file size <= 0, url=" + srcUrl);
                return false;
            }
            AppLogger.INSTANCE.log(distPath + " filesize:" + fileSize);

            File outFile = new File(distPath);
            File parentFile = outFile.getParentFile();
            // Missing parent directories are created so FileOutputStream does not fail on a new
            // cache subfolder.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            int size = 0;
            fos = new FileOutputStream(outFile);
            byte[] buf = new byte[4098];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // size only feeds the log line and is not compared with fileSize.
                size += len;
            }
            fos.flush();

            AppLogger.INSTANCE.log("download success and size is:" + size);
            long totalTime = System.currentTimeMillis() - start;
            AppLogger.INSTANCE.log("totalTime=" + totalTime);
            isOk = true;
            // Every ".png" in the path is replaced, so "/c/abc_xp.png" is copied to
            // "/c/abc_xp.ly1", and the copy result becomes the return value.
            if (createStk && distPath.endsWith(".png")) {
                isOk = copyFile(distPath, distPath.replace(".png", ".ly1"));
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.log("error: " + e.getMessage());
            // A partially written file is deleted only if the output stream was opened; an error
            // earlier leaves nothing on disk.
            if (fos != null) {
                new File(distPath).delete();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {}
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {}
            }
        }
        return isOk;
    }

    /**
     * Returns the base name shared by the cached files, or "" when the brush image (with its .ly1
     * copy) or the .stk download fails; the background download never affects the result.
     */
    public static String prepareCache(Context context, int zuopinType, String brush_filename,
                                      String stk_filename, String bkg_filename) {
        String registerDir = KidsPaintUtils.getDiskCacheDir(context);
        String filename = AdCacheFiles.md5Hex(brush_filename);
        String suffix = "";
        // Type 2 adds "_ssm", type 1 "_xp"; for any other type the files go under a "paint"
        // directory with a "net_cache_" prefix instead.
        if (zuopinType == 2) {
            suffix = "_ssm";

        } else if (zuopinType == 1) {
            suffix = "_xp";
        } else {
            // "paint" is appended directly to the cache path with no separator added.
            registerDir += "paint";
            filename = "net_cache_" + filename;
        }
        File dir = new File(registerDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The brush .png and the layer .ly1 share one base name because the .ly1 is made by
        // copying the downloaded .png.
        String brushName = registerDir + File.separator + filename + suffix + ".png";
        String layerName = registerDir + File.separator + filename + suffix + ".ly1";
        String stkDir = registerDir + File.separator + ".stk";
        dir = new File(stkDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stkName = stkDir + File.separator + filename + suffix + ".stk";
        String bkgName = null;
        // The .bkg folder and path exist only when a background URL is given; bkgName stays null
        // otherwise.
        if (!KidsPaintUtils.isEmpty(bkg_filename)) {
            String bkgDir = registerDir + File.separator + ".bkg";
            dir = new File(bkgDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            bkgName = bkgDir + File.separator + filename + suffix + ".bkg";
        }
        File brushFile = new File(brushName);
        File stkFile = new File(stkName);
        File layerFile = new File(layerName);
        // If any of the three files is missing, both the brush and the .stk are downloaded again,
        // overwriting whichever already existed.
        if (!brushFile.exists() || !stkFile.exists() || !layerFile.exists()) {
            boolean isOkBg = downloadToFile(brush_filename, brushName, true);
            boolean isOkStk = downloadToFile(stk_filename, stkName, false);
            // The background is fetched only for type 0, and its success or failure is ignored.
            if (zuopinType == 0 && !KidsPaintUtils.isEmpty(bkg_filename) && bkgName != null) {
                downloadToFile(bkg_filename, bkgName, false);
            }
            if (!isOkBg || !isOkStk) {
                return "";
            }
        } else if (zuopinType == 0 && !KidsPaintUtils.isEmpty(bkg_filename) && bkgName != null) {
            File bkgFile = new File(bkgName);
            if (!bkgFile.exists()) {
                downloadToFile(bkg_filename, bkgName, false);
            }
        }
        // The returned name excludes the suffix and extension, for example "net_cache_<md5>" for
        // type 0 or "<md5>" for type 1.
        return filename;
    }

    /**
     * Always returns false; neither argument is read.
     */
    public static boolean isAvailable(Context context, String keyname) {
        return false;
    }

    /**
     * 读取数据流，转为String类型
     */
    private static String readStreamToString(InputStream is) throws IOException {
        // Reads the stream to its end in 1024-byte chunks and decodes the bytes with the platform
        // default charset; an error while reading yields null, while an IOException from closing
        // the stream propagates.
        ByteArrayOutputStream bos = null;
        String result = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            byte[] resultBytes = bos.toByteArray();
            result = new String(resultBytes);
            return result;
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                is.close();
            }
            bos.close();
        }
    }

    /**
     * multipart post 请求
     */
    public static String postMultipartForm(String baseUrl, Map<String, Object> params,
                                           Map<String, File> filesMap) {
        // Logs the full params and files maps via their toString output before any work is done.
        AppLogger.INSTANCE.log(
                "request - baseUrl = " + baseUrl + ", params = " + params.toString()
                        + ", filesMap = " + filesMap.toString());

        FileInputStream fis = null;
        DataOutputStream dos = null;
        HttpURLConnection connection = null;

        // Each parameter becomes one part: boundary line, Content-Disposition header, blank line,
        // value and CRLF; a null value is appended as the text "null" by StringBuilder.
        StringBuilder paramsBuffer = new StringBuilder();
        for (String str : params.keySet()) {
            String cs = "------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n";
            paramsBuffer.append(cs);
            paramsBuffer.append("Content-Disposition: form-data; name=\"");
            paramsBuffer.append(str);
            paramsBuffer.append("\"");
            paramsBuffer.append("\r\n");
            paramsBuffer.append("\r\n");
            paramsBuffer.append(params.get(str));
            paramsBuffer.append("\r\n");
        }
        final String endLineStr = "\r\n";
        // The closing delimiter ends in "--" and is preceded by a CRLF, and it is written once
        // after all file parts.
        final String boundaryStr = endLineStr + "------WebKitFormBoundaryT1HoybnYeFOGFlBR--"
                + endLineStr;
        byte[] endLineBuffer = boundaryStr.getBytes(StandardCharsets.UTF_8);

        try {
            URL url = new URL(baseUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            // The read timeout is 50 minutes (3,000,000 ms), far longer than the download timeout,
            // to wait for the server's answer to a large upload.
            connection.setReadTimeout(50 * 60 * 1000);
            connection.setRequestMethod("POST");

            // Chunked streaming in 1 MB chunks lets the body be sent without knowing its total
            // length in advance.
            connection.setChunkedStreamingMode(1024 * 1024);
            connection
                    .setRequestProperty("Content-Type",
                            "multipart/form-data; boundary=----WebKitFormBoundaryT1HoybnYeFOGFlBR");
            // X-Device carries the device brand, model and OS release joined by "/".
            String dd = Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;
            connection.setRequestProperty("X-Device", dd);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("X-Source", "Android");
            connection.connect();
            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(paramsBuffer.toString().getBytes(StandardCharsets.UTF_8));

            for (String fileKey : filesMap.keySet()) {
                File file = filesMap.get(fileKey);
                // Every file part is labelled image/png whatever the file holds, and the type is
                // placed inside the Content-Disposition line.
                String contentType = "image/png";
                String buff = "------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n"
                        + "Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                        + file.getName() + "\"; Content-Type=\"" + contentType + "\"\r\n"
                        + "\r\n";
                byte[] headerBytes = buff.getBytes(StandardCharsets.UTF_8);
                fis = new FileInputStream(file);
                // 写入写入文件头
                dos.write(headerBytes);
                // 将文件写入流中
                byte[] buffer = new byte[1024 * 1024 * 10];
                int num = 0;
                // Each file is copied in reads of up to 10 MB, and a CRLF closes the part before
                // the next boundary.
                while ((num = fis.read(buffer)) != -1) {
                    dos.write(buffer, 0, num);
                }
                String endLine = "\r\n";
                dos.write(endLine.getBytes());
            }
            dos.write(endLineBuffer);
            dos.flush();
            // getResponseCode completes the exchange; only HTTP 200 returns the body, while any
            // other code reaches the final return null, as does any exception.
            int responseCode = connection.getResponseCode();
            AppLogger.INSTANCE.log("responseCode : " + responseCode);
            if (HttpURLConnection.HTTP_OK == responseCode) {
                return readStreamToString(connection.getInputStream());
            }
        } catch (final Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {}
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException ignored) {}
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns true only when the response body contains "success"; a null response, a non-200
     * status or an error gives false.
     */
    public static boolean submitPaintWork(Context context, String filePath,
                                          Map<String, Object> params) {
        // For "/c/abc_xp.png" this yields "abc_xp" and header path "/c", so the stk path is
        // "/c/.stk/abc_xp.stk", matching where prepareCache stores it.
        String noExtFileName = new File(filePath).getName();
        // replace removes every ".png" or ".jpg" in the name, not only a trailing one.
        noExtFileName = noExtFileName.replace(".png", "");
        noExtFileName = noExtFileName.replace(".jpg", "");
        // filePath must contain "/", otherwise substring receives -1 and throws.
        String headerPath = filePath.substring(0, filePath.lastIndexOf("/"));

        String stkPath = headerPath + File.separator + ".stk/" + noExtFileName + ".stk";
        AppLogger.INSTANCE.log(stkPath);
        Map<String, File> filesMap = new HashMap<>();
        filesMap.put("imageData", new File(filePath));
        filesMap.put("stkData", new File(stkPath));
        // params must hold "zuopinType" as an Integer; a missing value throws on unboxing and
        // another type fails the cast.
        int zuopinType = (Integer) params.get("zuopinType");
        if (zuopinType == 0) {
            String bkgPath = headerPath + File.separator + ".bkg/" + noExtFileName + ".bkg";
            filesMap.put("bkgData", new File(bkgPath));
        }

        // The upload endpoint is built from the base returned by NetworkApi.getEsaUrl plus a fixed
        // path.
        String esaBaseUrl = NetworkApi.getEsaUrl() + "/esa/zj/paint/upload/submit";
        String responseStr = postMultipartForm(esaBaseUrl, params, filesMap);
        if (responseStr != null && responseStr.contains("success")) {
            return true;
        }
        return false;
    }
}
