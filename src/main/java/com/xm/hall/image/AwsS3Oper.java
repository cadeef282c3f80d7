/*
 * Provides one shared S3 client bound to a single bucket. uploadFile stores the local file at path
 * under the key fileName, and downloadFile writes that key's object to path. Client errors reach
 * the caller.
 */
package com.xm.hall.image;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;

import java.io.File;

public class AwsS3Oper {
	private static final String accessKey = "", secretKey = ""; // YOUR_AWS_ACCESS_KEY, YOUR_AWS_SECRET_KEY
	private static final String bucket = "gamehall"; // YOUR_S3_BUCKET
	/**
	 * Created when the class loads, so the client exists before the first call.
	 */
	private static final AwsS3Oper instance = new AwsS3Oper();
	private final AmazonS3Client client = new AmazonS3Client(new BasicAWSCredentials(accessKey, secretKey));

	public static AwsS3Oper getInstance() {
		return instance;
	}

	public void uploadFile(String fileName, String path) throws Exception {
		client.putObject(bucket, fileName, new File(path));
	}

	public void downloadFile(String fileName, String path) throws Exception {
		client.getObject(new GetObjectRequest(bucket, fileName), new File(path));
	}
}
