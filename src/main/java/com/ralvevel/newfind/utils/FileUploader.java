/*
 * Builds a multipart/form-data request with a random boundary, streams it over HttpURLConnection
 * in fixed-length mode, and reports percent progress, the server's reply or an error code to the
 * listener. upload reads the listener once and starts a new thread for each call. post does all
 * the network work and is static, taking that listener as an argument. The shared singleton holds
 * only the listener. The static elapsedSeconds is written when each upload thread ends, so with
 * overlapping uploads it holds whichever finished last.
 */
package com.ralvevel.newfind.utils;

import com.ralvevel.secondphase.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads one file with form fields as a multipart/form-data POST on a worker thread, reporting
 * to the UploadListener.
 */
public class FileUploader {
	/**
	 * Codes passed to onUploadError. FILE_MISSING means file was null or not a regular file.
	 * IO_ERROR means post threw an IOException.
	 */
	public static final int FILE_MISSING = 1;
	public static final int IO_ERROR = 2;

	private static FileUploader instance;
	/** Seconds the last upload took. */
	private static int elapsedSeconds;

	private UploadListener listener;

	/**
	 * Created on first call. Every caller shares it, and so shares the one listener.
	 */
	public static FileUploader getInstance() {
		if (instance == null) {
			instance = new FileUploader();
		}
		return instance;
	}

	public static int getElapsedSeconds() {
		return elapsedSeconds;
	}

	public void setUploadListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends file under the form field fileKey, each of params as a text field, and cookie (if
	 * not null) as the cookie header.
	 */
	public void upload(final File file, final String fileKey, final String url,
			final Map<String, String> params, final StringBuffer cookie) {
		// Captured here, so calling setUploadListener after upload has started doesn't change
		// where this upload reports.
		final UploadListener target = listener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Checked on the worker thread, so even this error arrives off the calling thread,
				// and elapsedSeconds is left unchanged.
				if (file == null || !file.isFile()) {
					target.onUploadError(FILE_MISSING);
					return;
				}
				long start = System.currentTimeMillis();
				try {
					post(file, fileKey, url, params, cookie, target);
				} catch (IOException e) {
					e.printStackTrace();
					target.onUploadError(IO_ERROR);
				}
				// Whole seconds, truncated: 2,999 ms gives 2. This is also set after an
				// IOException.
				elapsedSeconds = (int) ((System.currentTimeMillis() - start) / 1000);
			}
		}).start();
	}

	private static void post(File file, String fileKey, String url, Map<String, String> params,
			StringBuffer cookie, UploadListener target) throws IOException {
		// A random UUID string, 36 characters, so it is unlikely to occur inside a field value or
		// the file.
		String boundary = UUID.randomUUID().toString();
		// The parts before the file bytes are built in memory first, so their exact size is known
		// before connecting.
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
			}
		}
		head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
				+ "\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		// The closing boundary is 44 bytes: CRLF, two dashes, the 36-character boundary, two
		// dashes and CRLF.
		byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
		// Fixed-length mode needs the whole body size up front. For example, a 300-byte head, a
		// 10,000-byte file and a 44-byte tail give 10,344.
		long total = head.size() + file.length() + tail.length;

		HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.encodeQuery(url)).openConnection();
		try {
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// This sends Content-Length and streams the body without buffering all of it.
			conn.setFixedLengthStreamingMode(total);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			if (cookie != null) {
				conn.setRequestProperty("cookie", cookie.toString());
			}
			OutputStream out = conn.getOutputStream();
			head.writeTo(out);
			// Counting starts with the head's bytes, so the percent reflects the whole body, not
			// just the file.
			long sent = head.size();
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					sent += n;
					// One report per read of up to 8 KB. With total 10,344, sent 5,000 gives 48.
					// The tail is never counted, so the last report is 99 here. An empty file
					// gives no report at all.
					target.onUploadProgress((int) (sent * 100 / total));
				}
			} finally {
				in.close();
			}
			out.write(tail);
			// Closing the stream ends the request body before the response is read.
			out.close();
			int code = conn.getResponseCode();
			// Status 400 and above has its body on the error stream. A null stream becomes an
			// empty string.
			InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			String text = body == null ? "" : new String(FileUtils.readAllBytes(body), "UTF-8");
			// Any status the server returns counts as success here, 4xx and 5xx included. Only
			// exceptions lead to onUploadError.
			target.onUploadSuccess(code, text);
		} finally {
			conn.disconnect();
		}
	}
}
