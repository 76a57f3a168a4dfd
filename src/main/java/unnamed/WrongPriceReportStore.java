package unnamed;

import com.google.gson.Gson;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class WrongPriceReportStore {
    public final Gson cache;
    public final SharedPreferences prefs;

    public WrongPriceReportStore(FragmentActivity fragmentActivity) {
        // Opens the preferences file "wrong_price_report" in mode 0 (MODE_PRIVATE). Each store
        // gets a new parser.
        SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences("wrong_price_report", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.cache = new Gson();
    }
}
