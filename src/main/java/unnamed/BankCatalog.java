/*
 * Defines a fixed catalog of 29 bank entries, each pairing a display name, a drawable resource for
 * its logo and an integer id. The list is built once, when the class is first initialized, and is
 * then reached only through the static field. Being abstract, the class itself cannot be
 * instantiated. Entries appear in list order, which is also ascending id order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.galrevo.booking.R;

/* Banks offered for selection, each with its logo and id. */
public abstract class BankCatalog {
    /**
     * There is one list instance for the whole process, assigned once by the static block below,
     * so every reader sees the same 29 entries in the same order. Ids run from 1 to 29 without
     * gaps and equal the position plus one, so the entry with id 7 sits at index 6. Any lookup by
     * index depends on that order staying unchanged.
     */
    public static final List<BankModel> banks;

    static {
        // Entries are built in id order, and their names are given as Unicode-escaped strings.
        // Every entry except the last uses its own large logo drawable, while id 29 falls back to
        // the generic bank icon. To add an entry, append it with the next id, 30, so existing ids
        // and positions stay where they are. listOf receives the array as its vararg argument and
        // returns a read-only Kotlin List over it.
        banks = CollectionsKt.listOf(new BankModel[]{
                new BankModel("\u0628\u0627\u0646\u06a9 \u0645\u0644\u06cc \u0627\u064a\u0631\u0627\u0646", R.drawable.ic_melli_bank_big, 1),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0633\u067e\u0647", R.drawable.ic_sepah_bank_big, 2),
                new BankModel("\u0628\u0627\u0646\u06a9 \u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a \u0627\u064a\u0631\u0627\u0646", R.drawable.ic_toseesaderat_bank_big, 3),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0635\u0646\u0639\u062a \u0648 \u0645\u0639\u062f\u0646", R.drawable.ic_sanatvamadan_bank_big, 4),
                new BankModel("\u0628\u0627\u0646\u06a9 \u06a9\u0634\u0627\u0648\u0631\u0632\u064a", R.drawable.ic_keshavarzi_bank_big, 5),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0645\u0633\u06a9\u0646", R.drawable.ic_maskan_bank_big, 6),
                new BankModel("\u067e\u0633\u062a \u0628\u0627\u0646\u06a9 \u0627\u064a\u0631\u0627\u0646", R.drawable.ic_postbank_bank_big, 7),
                new BankModel("\u0628\u0627\u0646\u06a9 \u062a\u0648\u0633\u0639\u0647 \u062a\u0639\u0627\u0648\u0646", R.drawable.ic_tosetavon_bank_big, 8),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0627\u0642\u062a\u0635\u0627\u062f \u0646\u0648\u064a\u0646", R.drawable.ic_enbank_bank_big, 9),
                new BankModel("\u0628\u0627\u0646\u06a9 \u067e\u0627\u0631\u0633\u064a\u0627\u0646", R.drawable.ic_parsian_bank_big, 10),
                new BankModel("\u0628\u0627\u0646\u06a9 \u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f", R.drawable.ic_pasargad_bank_big, 11),
                new BankModel("\u0628\u0627\u0646\u06a9 \u06a9\u0627\u0631\u0622\u0641\u0631\u064a\u0646", R.drawable.ic_karafarin_bank_big, 12),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0633\u0627\u0645\u0627\u0646", R.drawable.ic_saman_bank_big, 13),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0633\u064a\u0646\u0627", R.drawable.ic_sina_bank_big, 14),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0633\u0631\u0645\u0627\u064a\u0647", R.drawable.ic_sarmayeh_bank_big, 15),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0634\u0647\u0631", R.drawable.ic_shahr_bank_big, 16),
                new BankModel("\u0628\u0627\u0646\u06a9 \u062f\u064a", R.drawable.ic_day_bank_big, 17),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0635\u0627\u062f\u0631\u0627\u062a", R.drawable.ic_saderat_bank_big, 18),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0645\u0644\u062a", R.drawable.ic_mellat_bank_big, 19),
                new BankModel("\u0628\u0627\u0646\u06a9 \u062a\u062c\u0627\u0631\u062a", R.drawable.ic_tejarat_bank_big, 20),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0631\u0641\u0627\u0647", R.drawable.ic_refah_bank_big, 21),
                new BankModel("\u0628\u0627\u0646\u06a9 \u06af\u0631\u062f\u0634\u06af\u0631\u064a", R.drawable.ic_gardeshgari_bank_big, 22),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0627\u064a\u0631\u0627\u0646 \u0632\u0645\u064a\u0646", R.drawable.ic_iranzamin_bank_big, 23),
                new BankModel("\u0628\u0627\u0646\u06a9 \u062e\u0627\u0648\u0631 \u0645\u064a\u0627\u0646\u0647", R.drawable.ic_khavarmiane_bank_big, 24),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0645\u0634\u062a\u0631\u06a9 \u0627\u064a\u0631\u0627\u0646-\u0648\u0646\u0632\u0648\u0626\u0644\u0627", R.drawable.ic_iran_venezuela_bank_big, 25),
                new BankModel("\u0645\u0648\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0645\u0644\u0644", R.drawable.ic_melal_bank_big, 26),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0642\u0631\u0636\u200c\u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631 \u0627\u064a\u0631\u0627\u0646", R.drawable.ic_mehriranian_bank_big, 27),
                new BankModel("\u0628\u0627\u0646\u06a9 \u0642\u0631\u0636\u200c\u0627\u0644\u062d\u0633\u0646\u0647 \u0631\u0633\u0627\u0644\u062a", R.drawable.ic_resalat_bank_big, 28),
                new BankModel("\u0645\u062a\u0641\u0631\u0642\u0647", R.drawable.ic_bank, 29)});
    }
}
