// Stand-in for S3: a bucket is a folder in the temporary folder.
package com.amazonaws.services.s3;

import com.amazonaws.services.s3.model.GetObjectRequest;

import java.io.*;
import java.nio.file.*;

public class AmazonS3Client {
	private static final String tmp = System.getProperty("java.io.tmpdir");

	public AmazonS3Client(com.amazonaws.auth.BasicAWSCredentials credentials) {
	}

	/**
	 * Objects go to a local temp folder, not to S3 like the real client.
	 */
	public void putObject(String bucketName, String key, File file) throws IOException {
		Path bucket = Files.createDirectories(Paths.get(tmp, bucketName));
		Files.copy(file.toPath(), bucket.resolve(key), StandardCopyOption.REPLACE_EXISTING);
		android.util.Log.i("AmazonS3Client", "put " + key);
	}

	public void getObject(GetObjectRequest request, File file) throws IOException {
		Files.copy(Paths.get(tmp, request.bucketName, request.key), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
