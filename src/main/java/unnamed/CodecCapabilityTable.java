/*
 * Decides whether a profile/level pair fits a video item by looking up the item's profileKey and
 * levelKey in two static tables of allowed values and requiring membership in both sets.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class CodecCapabilityTable {

    /**
     * Maps a profile key to the profile values it accepts; a key absent from the map rejects every
     * profile.
     */
    public static final HashMap<Integer, Set<Integer>> profileSets = new HashMap<>();
    public static final HashMap<Integer, Set<Integer>> levelSets = new HashMap<>();

    static {
        profileSets.put(8, new HashSet<Integer>(Collections.singletonList(8)));
        profileSets.put(10, new HashSet<Integer>(Collections.singletonList(10)));

        // Key 0 accepts both 8 and 10
        profileSets.put(0, new HashSet<Integer>(Arrays.asList(8, 10)));

        // Level key 0 accepts every level from 0 to 4, key 2 accepts 1 to 4, and keys 1 and 3 to 6
        // each accept exactly one level.
        levelSets.put(0,new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4)));
        levelSets.put(1,new HashSet<Integer>(Collections.singletonList(0)));
        levelSets.put(2,new HashSet<Integer>(Arrays.asList(1, 2, 3, 4)));
        levelSets.put(3,new HashSet<Integer>(Collections.singletonList(1)));
        levelSets.put(4,new HashSet<Integer>(Collections.singletonList(2)));
        levelSets.put(5,new HashSet<Integer>(Collections.singletonList(3)));
        levelSets.put(6,new HashSet<Integer>(Collections.singletonList(4)));
    }

    /**
     * Whether the combination of {@link ProfileLevel} and {@link VideoItem} is supported.
     * @return true if supported, false otherwise.
     */
    public static boolean isSupported(ProfileLevel profileLevel, VideoItem videoItem) {
        // The cast throws ClassCastException for any ProfileLevel that is not a
        // ProfileLevelRecord. Example: profileKey 0 with profile 10 passes, but levelKey 2 with
        // level 0 fails because {1, 2, 3, 4} lacks 0, so the result is false.
        int profile = ((ProfileLevelRecord)profileLevel).profile;
        Set<Integer> profileSet = profileSets.get(videoItem.profileKey);
        if(profileSet == null || !profileSet.contains(profile)) {
            return false;
        }

        int level = ((ProfileLevelRecord)profileLevel).level;
        Set<Integer> levelSet = levelSets.get(videoItem.levelKey);
        return levelSet != null && levelSet.contains(level);
    }
}
