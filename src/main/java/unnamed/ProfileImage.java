package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded profile image (photo, logo, signature or stamp) as the server sends it: the file's
 * name and its URL.
 */
public final class ProfileImage {
    @SerializedName("name")
    public final String name;
    @SerializedName("url")
    public final String url;

    public ProfileImage(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public final String getFileUrl() {
        return url;
    }
}
