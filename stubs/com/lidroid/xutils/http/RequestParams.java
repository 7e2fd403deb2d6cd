// Stand-in for xUtils' RequestParams: the fields (and files) of a POST, sent as a form, or as
// multipart/form-data once a file is added. The app's two builds name adding a field a and b.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects text fields and files, then builds the whole POST body in memory: a UTF-8 URL-encoded
 * form while no file is added, else one multipart part per field, then per file, closed by the
 * boundary; xUtils instead hands back an HttpEntity from getEntity.
 */
public class RequestParams {

    private final List<String[]> fields = new ArrayList<String[]>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();
    private final String boundary = "----xutils" + System.currentTimeMillis();

    /** Adds a text field; a null value goes as empty. */
    public void a(String name, String value) {
        fields.add(new String[] {name, value == null ? "" : value});
    }

    public void b(String name, String value) {
        a(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public String getContentType() {
        return files.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; boundary=" + boundary;
    }

    public byte[] toBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (files.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (String[] field : fields) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(field[1], "UTF-8"));
            }
            out.write(form.toString().getBytes("UTF-8"));
            return out.toByteArray();
        }
        for (String[] field : fields) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0]
                    + "\"\r\n\r\n" + field[1] + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + file.getValue().getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
            FileInputStream in = new FileInputStream(file.getValue());
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
