/*
 * A subclass of the OSS SDK's multipart upload request that adds nothing and only passes both
 * constructor forms, with or without object metadata, to the parent.
 */
package app.oss.upload;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;

public class UploadRequest extends MultipartUploadRequest {
    public UploadRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }

    public UploadRequest(String bucketName, String objectKey, String uploadFilePath, ObjectMetadata metadata) {
        super(bucketName, objectKey, uploadFilePath, metadata);
    }
}
