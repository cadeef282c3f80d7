// Stand-in for the AWS SDK.
package com.amazonaws.auth;

public class BasicAWSCredentials {
	public BasicAWSCredentials(String accessKey, String secretKey) {
	}
}
