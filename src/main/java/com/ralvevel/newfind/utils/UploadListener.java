package com.ralvevel.newfind.utils;

/**
 * Progress and outcome of a FileUploader upload. Called on the upload's worker thread.
 */
public interface UploadListener {
	/** Percent of the request body sent so far. */
	void onUploadProgress(int progress);

	/** The server answered: its status code and body. */
	void onUploadSuccess(int responseCode, String response);

	/** Nothing came back: FileUploader.FILE_MISSING or FileUploader.IO_ERROR. */
	void onUploadError(int errorCode);
}
