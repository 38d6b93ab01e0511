package independenceday.photovideolock.model;

/**
 * A folder (MediaStore bucket) of videos, with the path of one of them for the thumbnail.
 */
public class VideoAlbum {

    private long bucketId;
    private String bucketName;
    private String dateTaken;
    private String data;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
