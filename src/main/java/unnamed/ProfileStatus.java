package unnamed;

import java.util.Objects;

public final class ProfileStatus {
    public final String url;
    public final int storyCount;
    public final int unreadStoryCount;

    public ProfileStatus(String str, int i, int i2) {
        this.url = str;
        this.storyCount = i;
        this.unreadStoryCount = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileStatus)) {
            return false;
        }
        ProfileStatus profileStatus = (ProfileStatus) obj;
        if (!Objects.equals(this.url, profileStatus.url)) {
            return false;
        }
        if (this.storyCount != profileStatus.storyCount) {
            return false;
        }
        return this.unreadStoryCount == profileStatus.unreadStoryCount;
    }

    public final int hashCode() {
        String str = this.url;
        return ((str == null ? 0 : str.hashCode()) * 31 + Integer.hashCode(this.storyCount)) * 31 + Integer.hashCode(this.unreadStoryCount);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileStatus(url=");
        sb.append(this.url);
        sb.append(", nStories=");
        sb.append(this.storyCount);
        sb.append(", nUnreadStories=");
        sb.append(this.unreadStoryCount);
        sb.append(")");
        return sb.toString();
    }
}
