// Stand-in for the AWS SDK.
package com.amazonaws.services.s3.model;

public class GetObjectRequest {
	public final String bucketName, key;

	public GetObjectRequest(String bucketName, String key) { this.bucketName = bucketName; this.key = key; }
}
