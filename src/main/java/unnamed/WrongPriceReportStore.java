/*
 * Opens the private wrong_price_report preferences file and reads the reported id list stored
 * there as JSON through Gson.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class WrongPriceReportStore {
    public final Gson cache;
    public final SharedPreferences prefs;

    public WrongPriceReportStore(FragmentActivity fragmentActivity) {
        SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences("wrong_price_report", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.cache = new Gson();
    }

    /** Ids of the SMS rows reported as having a wrong price, kept as a JSON array. */
    public final List<String> getReportedIdList() {
        // A missing key yields a null string, which Gson turns into null, so the method returns an
        // empty list; otherwise the list comes from Arrays.asList and is fixed-size.
        String[] ids = cache.fromJson(prefs.getString("reported_ids", null), String[].class);
        return ids == null ? Collections.emptyList() : Arrays.asList(ids);
    }
}
