/*
 * Holds two mutable path strings, a hidden-folder path and an original image path. Both start
 * empty, and the setters store any value as given, including null.
 */
package melretix.gallerylock.view;

public class HidendataStore {
    /*
    folder path
     */
    private String hiden_folder_path="";
    private  String image_orignal_path="";

    public String getHiden_folder_path() {
        return hiden_folder_path;
    }

    public void setHiden_folder_path(String hiden_folder_path) {
        this.hiden_folder_path = hiden_folder_path;
    }

    public String getImage_orignal_path() {
        return image_orignal_path;
    }

    public void setImage_orignal_path(String image_orignal_path) {
        this.image_orignal_path = image_orignal_path;
    }
}
